/*
 * Shows a centered popup that loads an ad into its bottom container when created. When the ok
 * button is tapped, it runs the caller's callback and then dismisses itself.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AdConfig

@SuppressLint("ViewConstructor")
class ChargeRewardHintDialog(
    private val activity: Activity,
    private val confirmCallback: Runnable
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_charge_reawrd_hint
    }

    override fun onCreate() {
        super.onCreate()
        ADHelper.loadAd(activity, findViewById<FrameLayout>(R.id.fl_ad_container), AdConfig(position = "充电赚金币弹窗底部"))
        findViewById<View>(R.id.ok_btn).setOnClickListener { view: View ->
            onOkClick(view)
        }
    }

    private fun onOkClick(view: View) {
        // The callback runs before dismiss(), so it executes while the popup is still showing.
        confirmCallback.run()
        this.dismiss()
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }


}
