// Stand-in for TitleBar (com.hjq.bar, not served): a bar whose left control ("返回") calls the listener's onLeftClick.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class TitleBar(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val leftView = TextView(context).apply {
        text = "‹ 返回"
        gravity = Gravity.CENTER
        setPadding(32, 0, 32, 0)
    }
    private var listener: OnTitleBarListener? = null

    init {
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        leftView.setOnClickListener { listener?.onLeftClick(this) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener): TitleBar = apply { this.listener = listener }
}
