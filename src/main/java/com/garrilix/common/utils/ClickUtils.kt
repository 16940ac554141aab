package com.garrilix.common.utils

import android.os.SystemClock

/** Guards against repeated taps: each check passes at most once per interval. */
object ClickUtils {
    private val lastTimes = HashMap<String, Long>()

    private fun pass(key: String, interval: Long): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last in 0 until interval) return false
        lastTimes[key] = now
        return true
    }

    /** True when the tap may go ahead (none in the last 500 ms). */
    fun isFastClick(): Boolean = pass("fast", 500)

    fun isSingleClick(): Boolean = pass("single", 500)

    fun isAllowClick(): Boolean = pass("allow", 500)

    /** True when an automatic action may run (none in the last second). */
    fun canRun(): Boolean = pass("run", 1000)
}
