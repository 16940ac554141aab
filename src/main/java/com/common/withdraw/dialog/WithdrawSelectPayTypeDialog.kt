/*
 * Shows a centered popup where the user picks one of two payout types and reports the choice
 * through the callback. onCreate binds the layout, fills in the minimum amount from app config and
 * wires the click listeners. Each tab listener updates payType and swaps the selected and visible
 * state of both tabs. Confirm passes 2 or 1 depending on payType, and cancel passes 0, each after
 * dismissing.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfig

@SuppressLint("ViewConstructor")
class WithdrawSelectPayTypeDialog(
    activity: Activity,
    sum: Double,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(activity) {


    /**
     * 默认支付宝
     */
    var payType = 2

    fun setChecked(isChecked: Boolean) {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_select_pay_type
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("devtest", "onDestroy---")
    }

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<DialogWithdrawSelectPayTypeBinding>(contentView)?.apply {
            // A config value that does not parse as a number falls back to 0.1, so "abc" shows 0.1
            // and "2" shows 2.0.
            minMoneyText.text = "最低${AppConfig.appConfigBean.wx_smallest_money.toFloatOrNull() ?: 0.1f}元"
            cancelButton.setOnClickListener {
                dismiss()
                callback(0)
            }
            firstPayType.isSelected = true
            secondPayType.isSelected = true

            // After these steps the second tab is selected and its content is visible, in line
            // with payType starting at 2.
            firstPayType.isSelected = false
            secondPayTypeContent.visibility = View.VISIBLE
            // Each tab handler sets both selection flags and both content visibilities, so exactly
            // one tab stays marked after any click.
            firstPayType.setOnClickListener {
                payType = 1
                firstPayType.isSelected = true
                secondPayType.isSelected = false
                firstPayTypeContent.visibility = View.VISIBLE
                secondPayTypeContent.visibility = View.GONE
            }
            secondPayType.setOnClickListener {
                payType = 2
                secondPayType.isSelected = true
                firstPayType.isSelected = false
                secondPayTypeContent.visibility = View.VISIBLE
                firstPayTypeContent.visibility = View.GONE
            }
            confirmButton.setOnClickListener {
                // Only payType 2 yields callback 2, and any other value yields 1, while 0 stays
                // reserved for cancel.
                if (payType == 2) {
                    dismiss()
                    callback(2)
                } else {
                    dismiss()
                    callback(1)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        Log.e("devtest", "onDismiss---")
    }
}
