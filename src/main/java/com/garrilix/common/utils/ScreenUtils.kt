package com.garrilix.common.utils

import android.app.Activity
import android.content.res.Resources

object ScreenUtils {
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** A width given in the design's dp. */
    fun getWidthByDimen(dimen: Int): Int = dp2px(dimen)

    /** A height given in the design's dp. */
    fun getHeightByDimen(dimen: Int): Int = dp2px(dimen)

    fun getScreenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
