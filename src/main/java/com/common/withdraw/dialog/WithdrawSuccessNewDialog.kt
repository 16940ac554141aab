/*
 * Shows a centered popup announcing a withdrawal result, with the amount, a pay-type icon, a title
 * and HTML detail text. Constructor arguments are kept in private fields and read when onCreate
 * binds the layout. getMaxWidth caps the width, and onShow fixes the height once the content view
 * exists. onCreate also dims the window behind the popup. Close reports 0 and confirm reports 1 to
 * the callback, each after dismissing.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppDimension
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog(activity: Activity, title: String?, money: Float, payType: Int, detailText: String?, callback: (type: Int) -> Unit) :
    CenterPopupView(activity) {

    /**
     * These fields hold the constructor values so that onCreate and its click listeners can read
     * them later.
     */
    private var title: String? = title
    private var money: Float = money
    private var payType: Int = payType
    private var callback: (type: Int) -> Unit = callback

    private var detailText: String? = detailText

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getWidthByDimen(AppDimension.baseSize)
    }

    override fun onShow() {
        super.onShow()
        // The height is the screen-derived base height plus 100 pixels, assigned back so the new
        // layout params take effect.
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
            // A dimAmount of 0.7 darkens what lies behind the popup, and writing the attributes
            // back makes the window apply it.
            attributes!!.dimAmount = .7f
            dialog?.window?.attributes = attributes

            // FLAG_DIM_BEHIND is what makes the dimAmount visible.
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)?.apply {
            Log.e("devtest", "moneyTv:${this.moneyText}")
            // money is a Float, so 0.3f shows as "+0.3" and 1f shows as "+1.0".
            moneyText.text = "+${money}"
            // payType 2 selects icon_success_zfb and any other value selects icon_success_wx,
            // placed at the start of the text.
            payTypeText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (payType == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            // A fixed prefix and detailText are joined by a <br> line break, and a null detailText
            // appears as "null".
            Html.fromHtml("收到一个新的提现任务<br>$detailText").also {
                detailTextView.text = it
            }

            titleText.text = title

            closeButton.setOnClickListener {
                dismiss()
                callback(0)
            }
            confirmButton.setOnClickListener {
                dismiss()
                callback(1)
            }
        }
    }
}
