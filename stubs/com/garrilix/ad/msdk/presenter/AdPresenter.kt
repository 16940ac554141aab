// Stand-in for the ad SDK (not available here): banner and feed ads that show nothing.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

class AdPresenter(private val activity: Activity) {
    private var position = ""

    fun configure(type: Int, position: String) {
        this.position = position
    }

    fun setAdType(type: Int, position: String) = configure(type, position)

    fun show(container: ViewGroup?, activity: Activity) = loadBanner(container, activity)

    fun loadBanner(adContainer: ViewGroup?, activity: Activity) {
        Log.i("AdPresenter", "no ad for $position")
        adContainer?.removeAllViews()
    }
}
