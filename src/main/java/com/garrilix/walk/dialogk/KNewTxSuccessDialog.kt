/*
 * Shows a centered popup after a withdrawal, filled from a WithdrawResult: a payment icon chosen
 * by payType, two tip texts, the amount with a plus sign, and one action button. The button's text
 * and action depend first on isIs_big and then on whether a calendar reminder is already set,
 * which is read once in onCreate into checked. Big results open WebViewActivity and hide the close
 * button. Otherwise the button may first set a reminder, and only a later click reports
 * callback(0) and dismisses. A bottom ad is requested before the views are filled, unless the user
 * is VIP.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.utils.CalendarReminderHelper
import unnamed.ClickReporter

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: (type: Int) -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Any value passed to setChecked before onCreate() runs is replaced by the stored calendar reminder
     * state.
     */
    private var checked: Boolean = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        // 加载底部广告
        loadBottomAd()

        // 检查日历提醒设置状态
        checked = CalendarReminderHelper.isReminderSet(activity)

        // 设置顶部图标
        findViewById<ImageView>(R.id.topIv)?.let {
            // payType 2 picks tx_icon_zfb_blue; any other value picks dialog_icon_wechat_top.
            if (dataBean.payType == 2) {
                it.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                it.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }

        // 设置标题
        findViewById<TextView>(R.id.titleTv)?.let {
            it.text = dataBean.withdraw_tips1
        }

        // 设置描述
        findViewById<TextView>(R.id.desTv)?.let {
            it.text = dataBean.withdraw_tips2
        }

        // 设置金额（带前缀）
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        moneyTv?.let {
            // The value is shown unformatted after a plus sign; for example, 0.3 becomes +0.3.
            it.text = "+" + dataBean.money
        }

        // 设置按钮文本和点击事件
        findViewById<TextView>(R.id.submitBtnTv)?.let {
            // isIs_big wins regardless of reminder state and shows detx_btn_text. A result that is
            // not big, with no reminder set and isShowCalendarRemind true, shows the reminder
            // prompt. Every other case shows the continue text.
            val btnText = if (dataBean.isIs_big) {
                dataBean.detx_btn_text
            } else if (!checked && dataBean.isShowCalendarRemind) {
                "提醒我明日签到"
            } else {
                "继续赚钱"
            }
            it.text = btnText

            it.setOnClickListener { _ ->
                if (dataBean.isIs_big) {
                    ClickReporter.report()

                    // 跳转到客服反馈WebView
                    val intent = Intent(activity, WebViewActivity::class.java)
                    val bundle = Bundle()
                    // Passes waiter_url as the Url extra alongside fixed Task and Title values.
                    // This path dismisses without calling callback.
                    bundle.putString("Url", dataBean.waiter_url)
                    bundle.putString("Task", "Login")
                    bundle.putString("Title", "客服反馈")
                    intent.putExtras(bundle)
                    activity.startActivity(intent)

                    dismiss()
                } else {
                    if (!checked && dataBean.isShowCalendarRemind) {
                        // 设置日历提醒
                        CalendarReminderHelper().setReminder(0x9999, activity, null, true)
                        checked = true
                        it.text = "继续赚钱"
                    } else {
                        // 关闭弹窗
                        callback(0)
                        dismiss()
                    }
                }
            }
        }

        // 设置关闭按钮显示状态
        findViewById<ImageView>(R.id.close_btn)?.let {
            // Hidden for big results, so for those the button's WebView path is the visible way
            // out.
            it.visibility = if (dataBean.isIs_big) View.GONE else View.VISIBLE
            it.setOnClickListener {
                // Within this class, callback is only ever called with 0.
                callback(0)
                dismiss()
            }
        }
    }

    /**
     * 加载底部广告
     */
    private fun loadBottomAd() {
        // VIP users return before the container lookup, so no ad is requested. A missing
        // adContainerFly also skips the ad.
        if (AppDimension.context.isVip()) return

        findViewById<FrameLayout>(R.id.adContainerFly)?.let { bottomAdC ->
            showBottomAd(bottomAdC, BottomADParam(true, "提现成功弹窗", ""))
        }
    }
}
