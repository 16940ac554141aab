package com.garrilix.common.utils

object TimeFormatUtils {
    /** Hours, minutes and seconds of [seconds], each two digits: 3725 gives ["01", "02", "05"]. */
    fun splitDuration(seconds: Long): Array<String> =
        arrayOf(seconds / 3600, seconds % 3600 / 60, seconds % 60).map { "%02d".format(it) }.toTypedArray()
}
