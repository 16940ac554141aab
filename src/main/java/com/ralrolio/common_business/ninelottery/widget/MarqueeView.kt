/*
 * A single-line text view that scrolls its joined texts endlessly.
 */
package com.ralrolio.common_business.ninelottery.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One line scrolling through its texts. */
class MarqueeView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
    }

    fun setData(list: List<String>) {
        text = list.joinToString("        ")
        // The marquee only scrolls while the view is selected.
        isSelected = true
    }
}
