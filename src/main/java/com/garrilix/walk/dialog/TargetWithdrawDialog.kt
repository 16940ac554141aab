/*
 * Shows a centered popup offering a fixed withdrawal amount and runs the withdrawal through Alipay
 * binding and a view-model refresh. The amount comes from AppConfig.appConfigBean.rta_money and is
 * drawn with an enlarged currency suffix. A withdraw click first binds Alipay through
 * AlipayBindHelper when the config's is_show_zfb_sign_in flag is set; otherwise it calls
 * vm.refresh() directly. A successful bind clears that flag and also calls vm.refresh(). Values
 * arriving on vm.withdrawResult go to the observer registered in onCreate, which reports success
 * to the caller and dismisses, or shows a retry toast on null.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AlipayBindHelper
import unnamed.AlipayListener
import unnamed.AppConfig
import unnamed.EventTracker

/**
 * Built with the host Activity, a callback that receives the paid amount string, and a callback
 * that runs only when the user leaves through the close button.
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), AlipayListener {

    private var binding: DialogTargetWithdrawBinding? = null
    /**
     * Created in onCreate with this dialog as listener, so bind results come back to
     * onAlipayBindSuccess and onAuthFailed. It stays null until then, which is why onWithdrawClick
     * calls it through ?.
     */
    private var helper: AlipayBindHelper? = null

    companion object {
        /**
         * One LoginViewModel held by the companion, created lazily and shared by every
         * TargetWithdrawDialog instance, so withdrawResult and refresh() are common to all of
         * them.
         */
        private val vm by lazy { LoginViewModel() }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            val builder = DialogUtils.createBuilder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxHeight(ScreenUtils.getScreenHeight(mActivity))

            val dialog = TargetWithdrawDialog(
                mActivity,
                withdrawResultListener = {
                    withdrawResultListener(it)
                },
                closeListener = { closeListener() }
            )

            // asCustom hands the builder's settings, including the screen-sized maximum width and
            // height, to this view, so it runs before show().
            builder.asCustom(dialog)
            dialog.show()
            onViewShown(dialog)
        }

        fun onViewShown(view: BasePopupView) {
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_target_withdraw

    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(getPopupImplView())
        helper = AlipayBindHelper(mActivity, this)

        binding?.let { _b ->
            _b.clickHandler = ClickHandler()

            // 设置金额显示
            val moneyText = AppConfig.appConfigBean?.rta_money ?: "0.00"
            // Example: rta_money "1.50" gives "1.50元" of length 5. The span then covers index 4 to
            // 5, which is only the 元 suffix, drawn at 27 dp because the second AbsoluteSizeSpan
            // argument marks the size as dip. A missing config or money gives "0.00元".
            val moneyStr = "${moneyText}元"
            val spannableMoney = SpannableString(moneyStr).apply {
                val absoluteSizeSpan = AbsoluteSizeSpan(27, true)
                setSpan(absoluteSizeSpan, length - 1, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            _b.tvMoney.setText(spannableMoney)

            // 设置按钮动画
            val btnAnimation: Animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            _b.btnWithdraw.setAnimation(btnAnimation)
        }

        observeWithdrawResult()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().onEvent(AppDimension.context, "1yuanpopup-show")
    }

    private fun observeWithdrawResult() {
        // The observer is bound to this popup as its lifecycle owner. Because vm is shared, it
        // handles whatever withdrawResult emits. The isDestroyed check drops results once the host
        // Activity is gone, so no toast or callback runs against a dead screen.
        vm.withdrawResult.observe(this) { result: TargetWithdrawResultBean? ->
            if (mActivity.isDestroyed) return@observe

            if (result != null) {
                EventTracker.getInstance().onEvent(AppDimension.context, "1yuanpopup-withdraw-success")
                AppConfig.appConfigBean.setRta_is_tx(true)
                // A null money falls back to "0.00" both for the callback and for the toast text.
                withdrawResultListener(result.money ?: "0.00")
                ToastHelper.showToast("支付宝成功打款${result.money ?: "0.00"}元", true)
                dismiss()
            } else {
                ToastHelper.showToast("支付宝打款失败，请重试")
            }
        }
    }

    override fun onAlipayBindSuccess() {
        if (mActivity.isDestroyed) return

        EventTracker.getInstance().onEvent(AppDimension.context, "1yuanpopup-alipay-success")
        // Clearing is_show_zfb_sign_in makes later withdraw clicks skip binding and go straight to
        // vm.refresh(). The refresh below then requests the withdrawal right away, without a
        // second click.
        AppConfig.appConfigBean.setIs_show_zfb_sign_in(false)
        ToastHelper.showToast("绑定支付宝成功")
        vm.refresh()
    }

    override fun onAuthFailed(s: String?) {
        if (mActivity.isDestroyed) return
        ToastHelper.showToast("未授权成功，提现失败")
    }

    inner class ClickHandler {

        fun onCloseClick() {
            EventTracker.getInstance().onEvent(AppDimension.context, "1yuanpopup-close")
            // Only this path calls closeListener; the success path in the observer dismisses
            // without it.
            dismiss()
            closeListener()
        }

        fun onWithdrawClick() {
            // Continues only when ClickUtils.isFastClick() returns true; otherwise the click is
            // dropped before any tracking.
            if (!ClickUtils.isFastClick()) return
            EventTracker.getInstance().onEvent(AppDimension.context, "1yuanpopup-withdraw")

            // 判断绑定状态
            if (AppConfig.appConfigBean?.isIs_show_zfb_sign_in() == true) {
                helper?.bindAlipay()
                return
            }
            vm.refresh()
        }
    }
}
