package com.garrilix.mvvm.widget

import androidx.appcompat.widget.AppCompatTextView

class ScrollTextView protected constructor() : AppCompatTextView(null) {

    /**
     * Always reporting focus lets marquee text keep scrolling without real focus.
     */
    override fun isFocused() = true
}
