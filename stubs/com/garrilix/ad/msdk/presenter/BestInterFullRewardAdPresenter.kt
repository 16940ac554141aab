// Stand-in for the ad SDK (not available here): shows no ad and reports it closed at once.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import unnamed.AdCallback
import unnamed.AdRequest

class BestInterFullRewardAdPresenter private constructor() {
    fun show(activity: Activity, request: AdRequest, callback: AdCallback) {
        callback.onAdClosed()
    }

    companion object {
        fun create(activity: Activity) = BestInterFullRewardAdPresenter()
    }
}
