package com.sch.calendar.util

import android.content.Context
import com.sch.calendar.CalendarView
import java.util.Calendar
import unnamed.SpUtils
import unnamed.TimeUtils

/**
 * This month's charges, from the start time ToolMainFragment saves per day under
 * "<yyyy-MM-dd>_charge_start_time".
 */
class ChargeCalendarUtil(private val context: Context) {

    /** Days of the month of [month] on which a charge was started. */
    private fun chargeDays(month: Calendar): Set<Int> {
        val day = month.clone() as Calendar
        return (1..day.getActualMaximum(Calendar.DAY_OF_MONTH)).filter {
            day.set(Calendar.DAY_OF_MONTH, it)
            SpUtils.getString(TimeUtils.formatTime(day.timeInMillis, TimeUtils.FORMAT_DATE) + "_charge_start_time").isNotBlank()
        }.toSet()
    }

    fun getMonthlyChargeCount(): Int = chargeDays(Calendar.getInstance()).size

    /**
     * Marks the charge days on [view], and again whenever its month changes; [callback] then
     * receives whether the shown month is the current one.
     */
    fun bindCalendarView(view: CalendarView, callback: (Boolean) -> Unit) {
        view.markedDays = chargeDays(view.month)
        view.onMonthChanged = { month ->
            view.markedDays = chargeDays(month)
            val now = Calendar.getInstance()
            callback(month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && month.get(Calendar.MONTH) == now.get(Calendar.MONTH))
        }
    }
}
