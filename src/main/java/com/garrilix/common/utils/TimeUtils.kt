package com.garrilix.common.utils

object TimeUtils {
    /** [seconds] as mm:ss, e.g. 330 gives "05:30". */
    fun formatSeconds(seconds: Long): String = "%02d:%02d".format(seconds / 60, seconds % 60)
}
