/*
 * Drives the wallpaper detail screen end to end under Robolectric, against an ApiStubServer
 * started for each test instance and stopped after each test. open builds a three-item wallpaper
 * list whose image URLs point at that server. It starts BaseReplaceFragmentActivity from a
 * throwaway caller and then launches the intent the caller recorded. list and view reach into the
 * RecyclerView the fragment puts first in flContainer and find a page's child by id. The long test
 * covers, in order: a download with a runtime permission grant, the label surviving a view
 * rebuild, the report page, full-screen toggling, closing and reopening; the second test checks
 * that a failed download leaves the label as it was.
 */
package com.garrilix.walk.home

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.fragment.WallpaperDetailFragment
import com.hjq.bar.TitleBar
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailFragmentTest {
    /**
     * Started when the test instance is built; JUnit builds a new instance for each test method,
     * so each test gets its own server and stop shuts it down afterwards.
     */
    private val server = ApiStubServer().start()
    /**
     * Base of the report page URL; the test expects the wallpaper's id appended as an id query
     * parameter, e.g. position 1 holds id 2, giving reportUrl?id=2.
     */
    private val reportUrl = "https://report.test/form"

    @After
    fun stop() = server.stop()

    /** Opens the screen as a caller does, at [pos] of wallpapers 1, 2 and 9 (9 is not on the server). */
    private fun open(pos: Int): Activity {
        // Ids 1, 2 and 9 sit at positions 0, 1 and 2, each with URL server.url +
        // wallpaper/<id>.png, so position 2 asks for an image the server does not have.
        val list = arrayListOf("1", "2", "9").mapTo(ArrayList()) {
            WallpaperListModel.Result.MyList(it, "${server.url}wallpaper/$it.png")
        }
        // start needs an activity to launch from; the caller only records the intent, which
        // nextStartedActivity hands to the second buildActivity so the fragment arguments carried
        // in it are the ones used.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(WallpaperDetailFragment.newInstance(pos, reportUrl, list), caller)
        return Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
    }


    /**
     * Expects the fragment's root view, the first child of flContainer, to be the RecyclerView
     * itself; the cast throws otherwise.
     */
    private fun list(a: Activity) = a.findViewById<FrameLayout>(R.id.flContainer).getChildAt(0) as RecyclerView

    /**
     * findViewByPosition returns null for a page not yet laid out, so the !! throws until the page
     * at pos exists; callers wait with idleUntil first where that matters.
     */
    private fun <V : View> view(a: Activity, pos: Int, id: Int): V =
        list(a).layoutManager!!.findViewByPosition(pos)!!.findViewById(id)

    private fun downloadText(a: Activity, pos: Int) = view<TextView>(a, pos, R.id.llDownload).text.toString()

    @Test
    fun pagesDownloadReportAndFullScreen() {
        val activity = open(1)
        // A non-null drawable shows the server's png was loaded into page 1; the next check
        // confirms the screen opened scrolled to that page.
        idleUntil { view<ImageView>(activity, 1, R.id.ivWallpaperDetail).drawable != null }
        assertEquals(1, (list(activity).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        view<View>(activity, 1, R.id.llDownload).performClick()
        val asked = shadowOf(activity).lastRequestedPermission // on API 35 media reads are asked as images
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions)
        // Granting in the shadow application and then delivering the result by hand mirrors the
        // system dialog; the grant alone does not call back into the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载成功，请到相册内查看" }
        assertEquals("已下载", downloadText(activity, 1))
        // The page's view is made anew (as on return from the back stack) and shows the same list.
        val pages = (activity as FragmentActivity).supportFragmentManager
        val page = pages.fragments.single()
        // Detach then attach with commitNow destroys and rebuilds the fragment's view at once
        // while keeping the same fragment instance, so the downloaded label must come from state
        // kept outside the old views.
        pages.beginTransaction().detach(page).commitNow()
        pages.beginTransaction().attach(page).commitNow()
        idleUntil { list(activity).layoutManager!!.findViewByPosition(1) != null }
        assertEquals("已下载", downloadText(activity, 1))
        // single requires exactly one MediaStore insert across the download and the rebuild, made
        // into the external images collection as a png.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/png", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))

        view<View>(activity, 1, R.id.ivReport).performClick()
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(WebReportActivity::class.java.name, report.component!!.className)
        val web = Robolectric.buildActivity(WebReportActivity::class.java, report).setup().get()
        // The WebView is taken as the first child of the content frame, so this expects
        // WebReportActivity to set it as its whole content view.
        val webView = web.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("$reportUrl?id=2", shadowOf(webView).lastLoadedUrl)

        val titleBar = activity.findViewById<TitleBar>(R.id.titleBar)
        // A tap on the image toggles full screen: the title bar goes, every item's isShowAllScreen
        // is set and the download control hides; a second tap brings the bar back.
        view<View>(activity, 1, R.id.ivWallpaperDetail).performClick()
        idleUntil { titleBar.visibility == View.GONE }
        assertTrue((list(activity).adapter as WallpaperDetailAdapter).data.all { it.isShowAllScreen })
        assertEquals(View.GONE, view<View>(activity, 1, R.id.llDownload).visibility)
        view<View>(activity, 1, R.id.ivWallpaperDetail).performClick()
        idleUntil { titleBar.visibility == View.VISIBLE }

        titleBar.leftView.performClick()
        assertTrue(activity.isFinishing)

        // A new screen over the same list shows the downloaded label again, so that state outlives
        // the finished activity; tapping it then gives a different toast.
        val again = open(1)
        idleUntil { downloadText(again, 1) == "已下载" }
        view<View>(again, 1, R.id.llDownload).performClick()
        assertEquals("该图片已下载，请到相册内查看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aMissingImageFailsToDownload() {
        // Granted before opening, so the tap downloads without a permission request and only the
        // missing image can make it fail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Position 2 is id 9, whose png the server does not serve.
        val activity = open(2)
        idleUntil { list(activity).layoutManager!!.findViewByPosition(2) != null }
        view<View>(activity, 2, R.id.llDownload).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertEquals("下载", downloadText(activity, 2))
    }
}
