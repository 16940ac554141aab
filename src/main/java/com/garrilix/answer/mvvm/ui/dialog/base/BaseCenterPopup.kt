package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.qcjb.BottomADParam

/** A centre popup of an activity that can show an ad at its bottom. */
open class BaseCenterPopup(private val activity: Activity) : BaseCenterPopupView(activity) {

    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        if (!param.isShow) return
        AdPresenter(activity).apply { configure(0, param.position) }.show(container, activity)
    }
}
