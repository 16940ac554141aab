// Stand-in for the calendar view com.sch.calendar.CalendarView (not served): one month as a grid of
// day numbers under a "< yyyy年M月 >" header; marked days are drawn highlighted.
package com.sch.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar

class CalendarView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val month: Calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
    var markedDays: Set<Int> = emptySet()
        set(value) { field = value; render() }
    /** Called after the shown month changes by the header arrows. */
    var onMonthChanged: ((Calendar) -> Unit)? = null

    init {
        orientation = VERTICAL
        render()
    }

    fun showMonth(delta: Int) {
        month.add(Calendar.MONTH, delta)
        markedDays = emptySet()
        onMonthChanged?.invoke(month)
    }

    private fun cell(text: String, weight: Float = 1f) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, weight)
    }

    private fun render() {
        removeAllViews()
        addView(LinearLayout(context).apply {
            addView(cell("<").apply { setOnClickListener { showMonth(-1) } })
            addView(cell("${month.get(Calendar.YEAR)}年${month.get(Calendar.MONTH) + 1}月", 5f))
            addView(cell(">").apply { setOnClickListener { showMonth(1) } })
        })
        val offset = month.get(Calendar.DAY_OF_WEEK) - 1
        val days = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        var row: LinearLayout? = null
        for (i in 0 until (offset + days + 6) / 7 * 7) {
            if (i % 7 == 0) row = LinearLayout(context).also { addView(it) }
            val day = i - offset + 1
            row!!.addView(cell(if (day in 1..days) day.toString() else "").apply {
                if (day in markedDays) {
                    setBackgroundColor(Color.parseColor("#818BFC"))
                    setTextColor(Color.WHITE)
                }
            })
        }
    }
}
