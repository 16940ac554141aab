// Stand-in for the ad SDK (not available here): loads no ad; the container stays empty.
package com.garrilix.ad.msdk.helper

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import unnamed.AdConfig

object ADHelper {
    fun loadAd(activity: Activity, container: FrameLayout?, config: AdConfig) {
        Log.i("ADHelper", "no ad for ${config.position}")
        container?.removeAllViews()
    }
}
