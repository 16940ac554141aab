package unnamed

import android.view.View

object StatusBarHelper {
    /** Keeps [view]'s content below a status bar [height] px high. */
    fun setPadding(view: View, height: Int) {
        view.setPadding(view.paddingLeft, height, view.paddingRight, view.paddingBottom)
    }
}
