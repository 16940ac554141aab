package unnamed

import android.view.View

object ViewHeightHelper {
    /** Gives [view] a fixed height in px. */
    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }
}
