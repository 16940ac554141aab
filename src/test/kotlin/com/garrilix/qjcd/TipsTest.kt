/*
 * Robolectric tests for the health tips screen and the collected-tips list against a stub server.
 * The global stubTips is saved when the test instance is made, replaced with two tips before each
 * test and restored after it. Meanwhile ApiRepository points at the stub. Screens are opened the
 * way the app opens them: BaseReplaceFragmentActivity is started with a fragment, and the recorded
 * intent is built into an activity. Tests then check the star icon by its source resource and read
 * the server's collected list through a direct API call.
 */
package com.garrilix.qjcd

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.common.cd.R
import com.garrilix.common.bean.HealthTipsList
import com.garrilix.common.network.ApiRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qjcd.ui.fragment.TipsFragment
import com.garrilix.qjcd.ui.fragment.TipsListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer
import stubserver.stubTips
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class TipsTest {
    private lateinit var server: ApiStubServer
    /**
     * Read at construction, before startServer replaces stubTips, so stopServer can put the served
     * list back.
     */
    private val servedTips = stubTips

    @Before
    fun startServer() {
        server = ApiStubServer().start()
        ApiRepository.baseUrl = server.url
        stubTips = listOf("多喝水", "早睡早起")
    }

    @After
    fun stopServer() {
        server.stop()
        ApiRepository.baseUrl = null
        stubTips = servedTips
    }


    /** Starts [fragment] the way the app does, from [from], and returns the new screen. */
    private fun open(fragment: Fragment, from: Activity): BaseReplaceFragmentActivity {
        // The started intent is recorded on from's shadow; the next line takes it and builds the
        // screen.
        BaseReplaceFragmentActivity.start(fragment, from)
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
    }

    private fun <F : Fragment> shown(activity: Activity): F =
        @Suppress("UNCHECKED_CAST")
        ((activity as BaseReplaceFragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as F)

    private fun serverList(): List<String>? {
        var answer: HealthTipsList? = null
        // The callback runs later, so the test idles until it sets answer; a null tip content
        // counts as "", and a null list gives null.
        ApiRepository.create(this).getCollectList { answer = it }
        idleUntil { answer != null }
        return answer!!.list?.map { it.content.orEmpty() }
    }

    /**
     * Drawables are compared by the resource id they were created from, not by instance.
     */
    private fun star(drawable: Drawable) = shadowOf(drawable).createdFromResId

    @Test
    fun tipCollectUncollectAndNext() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tips = shown<TipsFragment>(open(TipsFragment(), from)).mDatabind.itemTips
        idleUntil { tips.textView.text == "多喝水" }

        tips.imageView.performClick()
        idleUntil { star(tips.imageView.drawable) == R.mipmap.icon_wujiaox_select }
        // After the star is tapped, the server's collected list holds the shown tip.
        assertEquals(listOf("多喝水"), serverList())

        tips.imageView.performClick()
        idleUntil { star(tips.imageView.drawable) == R.mipmap.icon_wujiaox }
        assertEquals(emptyList<String>(), serverList())

        // The next button replaces the tip with the second stub tip.
        tips.shapeTextView.performClick()
        idleUntil { tips.textView.text == "早睡早起" }
    }

    @Test
    fun listRowToggleReachesTipsScreen() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tipsScreen = open(TipsFragment(), from)
        val tips = shown<TipsFragment>(tipsScreen).mDatabind
        idleUntil { tips.itemTips.textView.text == "多喝水" }
        tips.itemTips.imageView.performClick()
        idleUntil { star(tips.itemTips.imageView.drawable) == R.mipmap.icon_wujiaox_select }

        (tips.root as ViewGroup).getChildAt(0).performClick() // "我的收藏" → click.openList()
        val list = shown<TipsListFragment>(Robolectric.buildActivity(
            BaseReplaceFragmentActivity::class.java, shadowOf(tipsScreen).nextStartedActivity).setup().get()).mDatabind
        idleUntil { list.rclData.findViewHolderForAdapterPosition(0) != null }
        val row = list.rclData.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("多喝水", row.findViewById<android.widget.TextView>(R.id.textView).text)
        assertEquals(View.GONE, list.tvEmpty.visibility)

        // Uncollecting from a list row also resets the star on the tips screen that is still open
        // underneath.
        row.findViewById<View>(R.id.fl_collect).performClick()
        idleUntil { star(tips.itemTips.imageView.drawable) == R.mipmap.icon_wujiaox }
        assertEquals(emptyList<String>(), serverList())
    }

    @Test
    fun emptyListAndClose() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = open(TipsListFragment(), from)
        val list = shown<TipsListFragment>(screen).mDatabind
        idleUntil { list.tvEmpty.visibility == View.VISIBLE }

        (list.root as ViewGroup).getChildAt(0).performClick()
        assertTrue(screen.isFinishing)
    }
}
