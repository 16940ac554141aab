/*
 * One Robolectric scenario for the game task popup against a stub server, set into ApiRepository
 * before the test and cleared after it. The test loads the first tab's tasks, switches to the
 * second tab and back, then taps the first task while it is still to do, which counts a sign-in
 * and closes the popup. It then marks that task as status 1 on the server and reopens the popup.
 * Finally it claims the reward, which closes the popup with a toast.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.network.ApiRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer
import stubserver.gameTasks
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class GameTaskDialogTest {
    private lateinit var server: ApiStubServer

    @Before
    fun startServer() {
        server = ApiStubServer().start()
        ApiRepository.baseUrl = server.url
    }

    @After
    fun stopServer() {
        server.stop()
        ApiRepository.baseUrl = null
    }


    @Test
    fun loadsSwitchesTabsSignsInAndClaimingTheLastRewardCloses() {
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        val taken = mutableListOf<Boolean>()
        var signIns = 0
        // The stub's task list is mutable state that the popup reads on each load; this test moves
        // the first task through statuses 0, 1 and 2.
        server.gameTasks[0].status = 0 // the sign-in task is still to do
        // The last two lambdas record a claim result and count sign-ins; the first two are left
        // empty.
        val dialog = GameTaskDialog(activity, AnswerHomeViewModel(), {}, {}, { taken += it }, { signIns++ })
        XPopup.Builder(activity).asCustom(dialog).show()
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as GameTaskAdapter
        // Finds a tab by its text, taking the first view whose text contains it.
        fun tab(text: String) = ArrayList<View>().also { dialog.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }[0]
        fun ids() = adapter.data.map { it.id }
        // Tasks load asynchronously, so the test idles until the adapter holds ids 1, 2 and 3.
        idleUntil { ids() == listOf(1, 2, 3) }

        tab("成长任务").performClick()
        idleUntil { ids() == listOf(4, 5) }
        assertTrue(tab("成长任务").isSelected)
        // Back on tab 1 its cached list is shown at once.
        tab("每日任务").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2, 3), ids())

        /** Taps the first row's button a second after the last tap (closer taps are dropped). */
        fun tapFirst() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            idleUntil { list.findViewHolderForAdapterPosition(0) != null }
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.stv_btn).performClick()
        }
        // Its go-button closes the dialog for the sign-in; shown again, it reloads what the server now holds.
        tapFirst()
        assertEquals(1 to false, signIns to dialog.isShow)
        server.gameTasks[0].status = 1
        dialog.show()
        idleUntil { adapter.data[0].status == 1 }

        tapFirst()
        idleUntil { taken.isNotEmpty() }
        assertEquals(listOf(true), taken)
        // After the claim the row shows status 2, and the toast names the 0.10 reward.
        assertEquals(2, adapter.data[0].status)
        assertEquals("恭喜您领了0.10元", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShow)
    }
}
