package com.garrilix.common.utils

import android.app.Activity
import unnamed.DensityUtils

object ScreenUtils {
    fun dp2px(dp: Int): Int = DensityUtils.dp2px(dp)

    /** A width given in the design's dp. */
    fun getWidthByDimen(dimen: Int): Int = dp2px(dimen)

    /** A height given in the design's dp. */
    fun getHeightByDimen(dimen: Int): Int = dp2px(dimen)

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
