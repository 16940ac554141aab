/*
 * Reports the text view as always focused, so behaviour that depends on focus, such as marquee
 * scrolling, keeps running.
 */
package com.garrilix.mvvm.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import android.util.AttributeSet

class ScrollTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    override fun isFocused() = true
}
