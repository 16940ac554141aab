/*
 * Shows a centered popup telling the user that a withdrawal cannot go ahead. The type field picks
 * one of two title and message pairs. Sizing and background dimming work as in the success popup:
 * the width is capped, the height is set in onShow, and the dim is set in onCreate. Both buttons
 * dismiss and pass 0 to the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppDimension
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawTipDialog(
    activity: Activity,
    private val type: Int,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getWidthByDimen(AppDimension.baseSize)
    }

    override fun onShow() {
        super.onShow()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        layoutParams.height =
            ScreenUtils.getHeightByDimen(AppDimension.baseSize) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.run {

            val attributes = window?.attributes
            // These lines set a dimAmount of 0.7 and write it back, and the flag below makes the
            // dim take effect.
            attributes!!.dimAmount = .7f
            dialog?.window?.attributes = attributes

            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)?.apply {
            // type 0 selects the first text pair, and every other value, for example 1, selects
            // the second.
            titleText.text = if (type == 0) "账户红包余额不足" else "可提现次数不足"
            contentText.text =
                if (type == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"
            closeButton.setOnClickListener {
                dismiss()
                callback(0)
            }
            // Both buttons report 0, so the callback cannot tell close and confirm apart.
            confirmButton.setOnClickListener {
                dismiss()
                callback(0)
            }
        }
    }
}
