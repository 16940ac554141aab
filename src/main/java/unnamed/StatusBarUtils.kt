package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtils {
    /** Lays the content under a transparent status bar. */
    fun setStatusBarTransparent(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    fun setTranslucent(activity: Activity) = setStatusBarTransparent(activity)

    /** Dark status-bar icons, for a light screen. */
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun getHeight(activity: Activity): Int = getStatusBarHeight(activity)

    fun transparentStatusBar(activity: Activity) = setStatusBarTransparent(activity)

    /** The status bar's height in px (the system dimen status_bar_height; 0 when absent). */
    fun getStatusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
