/*
 * Centered popup that tells the user a payout to Alipay (payType 2) or WeChat (any other value)
 * failed for lack of a binding. Confirm hands payType to callback, cancel runs the optional
 * dismissCallback, and both then dismiss the popup.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawBindPayBinding
import com.garrilix.common.app.AppDimension
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

// ==================== 绑定弹窗（支付宝/微信绑定确认） ====================

@SuppressLint("ViewConstructor")
class PayBindDialog(
    activity: Activity,
    private val payType: Int,
    private val callback: (payType: Int) -> Unit,
    private val dismissCallback: (() -> Unit)? = null,
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_withdraw_bind_pay

    /**
     * The width is capped at the app's dialog maximum, converted from dp to pixels.
     */
    override fun getMaxWidth(): Int = ScreenUtils.dp2px(AppDimension.dialogMaxWidth)

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If binding the inflated view yields null, no texts or click handlers are set.
        DataBindingUtil.bind<DialogWithdrawBindPayBinding>(popupImplView)?.apply {
            ivIcon.setImageResource(if (payType == 2) R.mipmap.withdraw_zfb else R.mipmap.withdraw_wx)
            tvTitle.text = "${if (payType == 2) "支付宝" else "微信"}打款失败"
            tvContent.text = "你的账号当前还未绑定${if (payType == 2) "支付宝" else "微信"} \n绑定成功后方可提现～"
            btnCancel.setOnClickListener {
                dismissCallback?.invoke()
                dismiss()
            }
            btnConfirm.setOnClickListener {
                // The callback runs before dismissal, so the caller can start binding while the
                // popup closes.
                callback(payType)
                dismiss()
            }
        }
    }
}
