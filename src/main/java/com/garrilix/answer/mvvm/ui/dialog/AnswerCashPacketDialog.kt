/*
 * Shows a centered reward popup with the user's balance, a message and the won amount, plus a
 * bottom ad when ads are enabled. bindViews loads the ad first, then wires both buttons to onClick
 * and fills the texts from dataBean. onClick runs the callback for either button and then closes
 * the popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam

/**
 * 文 件 名: AnswerCashPacketDialog
 */

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(activity: Activity, val dataBean: RedPackageBean, private val callback: () -> Unit) :
    BaseCenterPopup(activity), View.OnClickListener {

    private fun loadAd() {
        // The ad is skipped when AppDimension reports ads as disabled, or when the layout has no
        // ad container.
        if (AppDimension.instance.isAdDisabled().not()) {
            val adLayoutFly = findViewById<FrameLayout>(R.id.adContainerFly)
            adLayoutFly?.run {
                showBottomAd(this, BottomADParam(true, "千元答题闯关红包", ""))
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_pass_red
    }


    override fun onClick(v: View) {
        // Submit and close lead to the same callback, so the caller cannot tell which one was
        // tapped.
        when (v.id) {
            R.id.submitTv -> {
                callback()
            }
            R.id.closeIv -> {
                callback()
            }
        }
        // Dismisses after any click routed here, matched or not.
        dismiss()
    }


    override fun bindViews() {
        super.bindViews()
        loadAd()
        val closeIv = findViewById<ImageView?>(R.id.closeIv)
        closeIv?.setOnClickListener(this)
        val submitTv = findViewById<TextView?>(R.id.submitTv)
        submitTv?.setOnClickListener(this)

        val userRedTv = findViewById<TextView?>(R.id.userRedTv)
        // The balance is shown as it is stored in dataBean, inside a fixed label.
        userRedTv?.text = "账户余额：${dataBean.balance}元"

        val levelTxTv = findViewById<TextView?>(R.id.levelTxTv)
        levelTxTv?.text = dataBean.red_msg

        val moneyTv = findViewById<TextView?>(R.id.moneyTv)
        // The amount is inserted into a string resource and parsed as HTML, so any markup in that
        // resource styles it.
        moneyTv?.text =
            Html.fromHtml(context.getString(R.string.answer_lottery_money, dataBean.gold.toString()), Html.FROM_HTML_MODE_COMPACT)

    }

}
