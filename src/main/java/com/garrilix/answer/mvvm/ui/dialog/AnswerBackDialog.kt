/*
 * Shows a centered popup whose title and buttons depend on the step code dataBean.p, and reports
 * the user's choice back through the string callback. bindViews fills the title and subtitle as
 * HTML and wires every button. It shows either the submit and cancel icons or, for p == 5, the
 * notify icon and the cancel text. For p == 5 the mm:ss value in the title drives a one-second
 * CountDownTimer that rewrites the title on each tick, and onDismiss stops and clears it. Every
 * click handler ends in dismiss().
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeUtils

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.EventTracker

/**
 * 文 件 名: AnswerBackDialog
 */

@SuppressLint("ViewConstructor")
class AnswerBackDialog(val activity: Activity, val dataBean: AnswerBackBean.Outres, private val callback: (String) -> Unit) : BaseCenterPopupView(activity) {

    /**
     * Closes without calling the callback, so the caller gets nothing when the top close icon is
     * used.
     */
    private fun onCloseClick(v: View?) {
        dismiss()
    }

    private fun onOpenNotifyClick(v: View?) {
        // The notify icon is only visible for p == 5, and this guard also stops any other step
        // from sending "txw".
        if (dataBean.p == 5){
            callback("txw")
        }
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        // Steps 2, 3 and 4 each send their own code. Steps 0, 1 and any other value send nothing,
        // but they still log the event and close.
        when (dataBean.p) {
            2 -> {
                callback("qcj")
            }
            3 -> {
                callback("ksp")
            }
            4 -> {
                callback("qqd")
            }
        }
        EventTracker.getInstance().onEvent(AppDimension.instance, "cganswer_continue_click")
        dismiss()

    }

    /**
     * Sends the same "finish" code as the cancel icon. This text is the cancel control only for
     * step 5.
     */
    private fun onCancelTextClick(v: View) {
        callback("finish")
        dismiss()

    }

    /**
     * This icon is the cancel control for every step except 5.
     */
    private fun onCancelIconClick(v: View) {
        callback("finish")
        dismiss()

    }
    /**
     * Kept so onDismiss can stop it. While it is non-null, a countdown is already running.
     */
    private var timer: CountDownTimer? = null

    /** Counts down from [time] seconds, replacing [timeText] inside [fullText] with the remaining time. */
    private fun startCountDown(timeText: String, time: Int, fullText: String, view: TextView?) {
        // A second call while a timer exists is ignored, so two countdowns never write to the same
        // title.
        if (timer != null) return
        timer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick puts the remaining whole seconds into the original template, so the
                // rest of the HTML is unchanged. For example, 330000 ms left gives 330 seconds,
                // which TimeUtils then formats.
                val newText = fullText.replace(timeText, TimeUtils.formatSeconds(millisUntilFinished / 1000))
                val text = Html.fromHtml(newText, Html.FROM_HTML_MODE_COMPACT)
                view?.text = text
            }

            override fun onFinish() {
                // The final text sets the time slot to 00:00 rather than leaving whatever the last
                // tick wrote.
                val newText = fullText.replace(timeText, "00:00")
                val text = Html.fromHtml(newText, Html.FROM_HTML_MODE_COMPACT)
                view?.text = text
            }
        }
        timer!!.start()
    }


    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    override fun bindViews() {
        super.bindViews()
        findViewById<ImageView?>(R.id.closeIv)?.setOnClickListener { onCloseClick(it) }
        val titleTv = findViewById<TextView?>(R.id.titleTv)

        val data = dataBean.tip_obj
        if (data.title_msg.isNullOrEmpty().not()) {
            if (dataBean.p == 5) {
                try {
                    data.title_msg?.let {
                        val indexOf = it.indexOf(":")
                        // Takes the two characters before and the two after the first colon. For
                        // example, "Wait 05:30" gives "05:30". A missing colon, or text too short
                        // around it, makes substring throw, and the catch below handles it.
                        val timeText: String = it.substring(indexOf - 2, indexOf + 3)
                        val timeList = timeText.split(":")
                        val time = if (timeList.size > 1) {
                            // "05:30" splits into 5 and 30, so 5 × 60 + 30 = 330 seconds. A
                            // non-digit in the slot makes toInt throw.
                            timeList[0].toInt() * 60 + timeList[1].toInt()
                        } else {
                            timeList[0].toInt()
                        }
                        startCountDown(timeText, time, it, titleTv)
                    }
                } catch (e: Exception) {
                    // The fallback shows the title unchanged, with no countdown.
                    titleTv?.text = Html.fromHtml(data.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            } else {
                //正常赋值
                titleTv?.text = Html.fromHtml(data.title_msg, Html.FROM_HTML_MODE_COMPACT)

            }

        }
        // Unlike the title, this view is looked up as non-null, so the layout must contain it. An
        // empty subtitle hides it.
        val desTv = findViewById<TextView>(R.id.desTv)
        if (data.title_msg_sub.isNullOrEmpty().not()) {
            desTv.visible()
            desTv.text = Html.fromHtml(data.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)
        } else {
            desTv.gone()
        }
        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)
        cancelBtnTv.setOnClickListener { onCancelTextClick(it) }
        cancelBtnIv.setOnClickListener { onCancelIconClick(it) }
        submitBtnIv.setOnClickListener { onSubmitClick(it) }
        openNotifyIv.setOnClickListener { onOpenNotifyClick(it) }
        // Steps 0 to 4 and unknown values differ only in the submit image. Step 5 swaps both icons
        // for the notify icon and the cancel text.
        when (dataBean.p) {
            0, 1 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            2 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            3 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            4 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
            5 -> {
                //开启通知
                cancelBtnIv.gone()
                submitBtnIv.gone()
                openNotifyIv.visible()
                cancelBtnTv.visible()

            }
            else->{
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
        }
    }

    override fun onDismiss() {
        // Stops ticks from writing to the title after the popup is gone. Clearing the field lets
        // startCountDown run again on a later bind.
        if (timer != null) timer!!.cancel()
        timer = null
        super.onDismiss()
    }
}
