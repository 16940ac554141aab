/*
 * Centered popup that binds dialog_red_withdraw once onCreate runs, sets the pay-type icon from
 * payType and reports the chosen button through callback before dismissing itself.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.singleClick

/**
 * Withdrawal confirmation dialog: payType 2 shows the Alipay icon, anything else the WeChat icon.
 * The callback receives 0 on cancel and 1 on confirm.
 */
@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    mActivity: Activity,
    private val payType: Int,
    private val callback: (type: Int) -> Unit
) : CenterPopupView(mActivity) {
    override fun getImplLayoutId() = R.layout.dialog_red_withdraw

    var binding: DialogRedWithdrawBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind yields null, the let block is skipped, so neither button gets a listener and
        // callback is never called.
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            // Only the start drawable is set; the zeros clear top, end and bottom.
            it.payTypeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0, 0, 0
            )
            it.btnCancel.setOnClickListener { _ ->
                callback(0)
                dismiss()
            }
            // Confirm goes through singleClick(500L) while cancel uses a plain listener; in both
            // paths callback runs before dismiss.
            it.ensureTv.singleClick(500L) {
                callback(1)
                dismiss()
            }
        }
    }

}
