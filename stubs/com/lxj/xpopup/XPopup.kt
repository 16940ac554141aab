// Stand-in for the XPopup library (com.lxj.xpopup, not served): the builder that configures a
// custom popup before it is shown.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var maxWidth = 0
        private var maxHeight = 0

        fun maxWidth(width: Int) = apply { maxWidth = width }

        fun maxHeight(height: Int) = apply { maxHeight = height }

        fun asCustom(popup: BasePopupView): BasePopupView {
            popup.maxWidthLimit = maxWidth
            popup.maxHeightLimit = maxHeight
            return popup
        }
    }
}
