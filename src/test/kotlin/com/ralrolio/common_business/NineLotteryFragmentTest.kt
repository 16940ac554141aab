/*
 * Exercises the nine-cell lottery screen under Robolectric, with ApiRepository pointed at a
 * per-test ApiStubServer whose prize table is the shared, mutable stubPrizes. onlyPrize rewrites
 * that table, open starts the screen with auto-draw off, and tapStart then claimGold drive one
 * draw and dismiss its gold dialog. claimGold must follow a tap, since it waits for the dialog the
 * tap produces. The first test checks that draws count down, stop on the server's cell, pay gold
 * and withdraw cash; the second follows a gift's animation and the ad draws offered once none are
 * left.
 */
package com.ralrolio.common_business

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.network.ApiRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiStubServer
import stubserver.StubPrize
import stubserver.stubPrizes
import stubserver.withdrawals
import testutil.idleUntil
import unnamed.SpHelper

@RunWith(RobolectricTestRunner::class)
class NineLotteryFragmentTest {
    /**
     * Setting baseUrl while the test instance is built sends every ApiRepository request in this
     * test to this server.
     */
    private val server = ApiStubServer().start().also { ApiRepository.baseUrl = it.url }
    /**
     * Keeps the original table so stop can restore it; stubPrizes is shared, and one test's
     * onlyPrize change would otherwise carry into the next.
     */
    private val prizes = stubPrizes

    @After
    fun stop() {
        server.stop()
        stubPrizes = prizes
    }

    /** Only the prize at [index] can be drawn. */
    private fun onlyPrize(index: Int) {
        // Keeps title, type and amount and sets the last field to 1 at index and 0 elsewhere, e.g.
        // onlyPrize(3) leaves a 1 only at index 3.
        stubPrizes = prizes.mapIndexed { i, p -> StubPrize(p.title, p.type, p.amount, if (i == index) 1 else 0) }
    }

    /** Opens the lottery screen as the app does, auto-draw off, and waits for its config. */
    private fun open(): Pair<ActivityController<BaseReplaceFragmentActivity>, NineLotteryFragment> {
        // Written before the activity starts, so the fragment finds auto-draw off and waits for
        // taps.
        SpHelper.putBoolean("KEY_AUTO_LOTTERY", false)
        val launcher = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        // Granted on the shared application before the screen opens, so READ_PHONE_STATE is held
        // without any request.
        shadowOf(launcher.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        BaseReplaceFragmentActivity.start(NineLotteryFragment(), launcher)
        val controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        val fragment = controller.get().supportFragmentManager.fragments.single() as NineLotteryFragment
        // Nine adapter items mean the config has come back from the server and filled the grid.
        idleUntil { fragment.mDatabind.lotteryList.adapter?.count == 9 }
        return controller to fragment
    }

    /** Taps start a second after the last tap and claims the gold dialog that ends the draw. */
    private fun drawGold(fragment: NineLotteryFragment) {
        tapStart(fragment)
        claimGold(fragment)
    }

    private fun tapStart(fragment: NineLotteryFragment) {
        // Moves the main looper clock a full second, so this tap never comes right after the
        // previous one; the tests rely on that spacing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.mDatabind.startIv.performClick()
    }

    private fun claimGold(fragment: NineLotteryFragment) {
        // The gold dialog is the fragment's only child fragment; waiting for it to appear and then
        // for the list to empty shows it was dismissed before the next draw.
        idleUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        val gold = (fragment.childFragmentManager.fragments.single() as DialogFragment).dialog as AlertDialog
        gold.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { fragment.childFragmentManager.fragments.isEmpty() }
    }

    @Test
    fun drawsStopOnTheServersResultAndACashPrizeIsWithdrawn() {
        onlyPrize(3) // 50 gold, grid cell 5
        val (controller, fragment) = open()
        val activity = controller.get()
        val b = fragment.mDatabind
        // Two draws at start; each tap uses one, as the count of 1 after the first tap shows.
        assertEquals("2", b.tvCxjdjNum.text.toString())

        b.startIv.performClick()
        idleUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        assertEquals("1", b.tvCxjdjNum.text.toString())
        // The adapter marks the grid cell of the drawn prize as selected, so the spin stopped on
        // the server's result.
        assertTrue((b.lotteryList.adapter.getItem(5) as LotteryData).isSelect)
        val gold = (fragment.childFragmentManager.fragments.single() as DialogFragment).dialog as AlertDialog
        assertEquals("+50金币", gold.findViewById<TextView>(android.R.id.message).text.toString())
        gold.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        onlyPrize(1) // 0.3 yuan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the next tap, a second later
        b.startIv.performClick()
        // Cash prizes come as a chain of plain dialogs, not as a child fragment, so
        // ShadowDialog.getLatestDialog is polled for each step's view: the open button, then
        // confirm, then the money result.
        idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.openIv) != null }
        assertEquals("0.3", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.redNumTv).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.openIv).performClick()
        idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.money_text) != null }
        assertEquals("+0.3", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.money_text).text.toString())
        // The server records each withdrawal request body; exactly one is expected, for 0.3 with
        // pay_type 2 and mode bind.
        assertEquals(listOf(mapOf("money" to "0.3", "pay_type" to 2, "mode" to "bind")), server.withdrawals)

        b.btnAutoLottery.performClick()
        assertTrue(SpHelper.getBoolean("KEY_AUTO_LOTTERY", false))
        b.btnClose.performClick()
        assertTrue(activity.isFinishing)
        // destroy sends ON_DESTROY to lifecycle observers, and that event dismisses and destroys
        // any BasePopupView shown over this activity.
        controller.destroy()
    }

    @Test
    fun aGiftsAnimationEndsInItsAdAndDrawAndWithNoDrawsLeftAnAdEarnsTheDraw() {
        onlyPrize(2) // a lucky gift
        val (controller, fragment) = open()
        val b = fragment.mDatabind
        tapStart(fragment)
        // Type 3 in the result marks the gift draw; the table is switched only after it arrives,
        // so the gift's follow-up draw pays 100 gold.
        idleUntil { fragment.mViewModel.resultLiveData().value?.type == 3 }
        onlyPrize(0) // 100 gold
        // The gift's animation loads and plays; its end hides the mask and shows its ad (closed at once), then its draw.
        claimGold(fragment)
        assertNotNull(b.giftAnim.composition)
        assertEquals(View.GONE to "1", b.giftMask.visibility to b.tvCxjdjNum.text.toString())

        drawGold(fragment)
        // With no draws left, tvLimitAd appears; each draw taken through it lowers the count it
        // shows, from +3 to +2.
        assertEquals("0" to View.VISIBLE, b.tvCxjdjNum.text.toString() to b.tvLimitAd.visibility)
        assertEquals("限时+3", b.tvLimitAd.text.toString())
        drawGold(fragment) // the ad stand-in closes at once, then the server draws
        assertEquals("限时+2", b.tvLimitAd.text.toString())
        controller.destroy()
    }
}
