/*
 * Shows a full-screen popup with a cash amount, an animated open button and a close button. It
 * reports the user's choice to the caller as 1 for open or 0 for close, then dismisses. A finger
 * animation guides users until their first tap on open, tracked by a stored preference. Whether
 * the bottom ad loads depends on the shared AppDimension.homeDialogShowing flag, which this dialog
 * sets true on dismiss. The companion show caps the popup to the screen size and displays it.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppDimension
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(private val activity: Activity, private val money: String, private val callback: (Int) -> Unit) :
    FullScreenPopupView(activity) {

    private val guideViewKey = "random_dialog_guide_view_key"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_home_random_tx
    }

    override fun onCreate() {
        super.onCreate()
        //关闭
        findViewById<View>(R.id.closeIv).setOnClickListener { view: View? ->
            onCloseClick(view)
        }

        //开出现金、退出随机提现弹窗
        findViewById<View>(R.id.openIv).let {
            val shiftAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // Repeats forever, so the open button keeps moving until the dialog goes away.
            shiftAnim.repeatCount = Animation.INFINITE
            it.animation = shiftAnim

            it.setOnClickListener {
                onOpenClick(it)
            }
        }

        //判断用户是否是第一次进入此弹框，如果是则显示指引视图

        if (SpHelper.get(guideViewKey, true)) {
            findViewById<LottieAnimationView>(R.id.clickGetGoldShouZhiTv).let {
                it.visible()
                // Playback is posted so it starts after the newly visible view has been laid out.
                it.post{
                    startLottie(it)
                }
            }
        }

        findViewById<TextView>(R.id.redNumTv).text = money

        findViewById<FrameLayout>(R.id.adContainer)?.let {
            loadAd(it,"现金天天领弹窗底部广告")
        }
        // Reset only after loadAd has checked the flag, so the value left by a previous dismissal
        // affects only this dialog's ad.
        AppDimension.homeDialogShowing = false
    }

    fun loadAd(adContainer: FrameLayout?, position: String) {

        // When the flag is set, the container is hidden and no AdPresenter is created.
        if(AppDimension.homeDialogShowing){
            adContainer?.gone()
            return
        }
        val adPresenter = AdPresenter(activity)
        adPresenter.configure(1, position)
        adPresenter.show(adContainer, activity)
    }

    private fun startLottie(clickGetGoldShouZhiTv:LottieAnimationView) {
        clickGetGoldShouZhiTv.playAnimation()
    }

    private fun onCloseClick(view: View?) {
        callback.invoke(0)
        dismiss()
    }

    private fun onOpenClick(view: View?) {
        SpHelper.put(guideViewKey,false)
        callback.invoke(1)
        dismiss()
    }


    override fun onDismiss() {
        super.onDismiss()
        AppDimension.homeDialogShowing = true
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    companion object {
        fun show(activity: Activity, money: String, callback: (Int) -> Unit): BasePopupView {
            val builder = DialogUtils.createBuilder(activity)
            builder.maxWidth(ScreenUtils.getScreenWidth(activity))
            builder.maxHeight(ScreenUtils.getScreenHeight(activity))
            return builder.asCustom(HomeRandomTxDialog(activity, money, callback)).apply {
                show()
            }
        }
    }

}
