package com.ralrolio.common_business.ninelottery.dialog

import androidx.fragment.app.FragmentActivity
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.lxj.xpopup.XPopup

/** The success dialog of a lottery withdrawal: the money, its pay type and the next withdraw task ([progress] of [target] draws). */
object NewTwoWithdrawSuccessDialog {
    fun show(activity: FragmentActivity, money: String, progress: Int, target: Int, payType: Int, onClose: () -> Unit) {
        val task = "再抽奖<font color='#FF3B30'>$target</font>次可再次提现（$progress/$target）"
        XPopup.Builder(activity)
            .asCustom(WithdrawSuccessNewDialog(activity, "提现成功", money.toFloatOrNull() ?: 0f, payType, task) { onClose() })
            .show()
    }
}
