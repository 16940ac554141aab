/*
 * Runs the nine-grid lottery: loadData fetches the daily task, then the grid config; a draw (free,
 * counted, or after a full-screen ad) asks the repository for a result, and highlight moves the
 * selected cell every 60 ms until it rests on the result's cell, when gold turns true. One draw
 * runs at a time until finishLottery or release. Ad draws start on the WithdrawEvent whose code
 * matches adCode, which AdCallback posts when the ad closes.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.DailyTaskResult
import com.garrilix.common.bean.LotteryResult
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest

/** The nine-grid lottery: config, draws, the highlight that stops on the server's result, a cash prize's withdrawal, the daily task. */
class NineLotteryViewModel : WithdrawBaseViewModel() {
    private val lottery = MutableLiveData<NineLotteryBean>()
    private val config = MutableLiveData<NineLotteryBean>()
    private val adapter = MutableLiveData<Int>()
    private val gold = MutableLiveData<Boolean?>()
    private val result = MutableLiveData<LotteryResult?>()
    private val dismiss = MutableLiveData<Boolean?>()
    private val dailyTask = MutableLiveData<DailyTaskResult?>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a draw starts; cleared on a failed draw, by finishLottery or by release. While set,
     * further draws are dropped.
     */
    private var running = false
    private var withdrawData: WithdrawInfoData? = null
    private var withdrawEnabled = false
    /**
     * Code of the ad being waited for; 0 once its close has been handled, so a repeated close
     * event for that ad does not draw again.
     */
    private var adCode = 0
    private var adType = 0
    private var afterAd: (() -> Unit)? = null

    fun lotteryLiveData() = lottery
    fun configLiveData(): LiveData<NineLotteryBean> = config
    fun adapterLiveData(): LiveData<Int> = adapter
    fun goldLiveData(): LiveData<Boolean?> = gold
    fun resultLiveData(): LiveData<LotteryResult?> = result
    fun dismissLiveData(): LiveData<Boolean?> = dismiss
    fun dailyTaskLiveData(): LiveData<DailyTaskResult?> = dailyTask
    fun withdrawLiveData() = successDialog
    fun withdrawData() = withdrawData
    fun withdrawInfoBean() = withdrawInfo
    fun isLotteryRunning() = running

    /** Loads the daily task, then the lottery config. */
    fun loadData(type: String, isFirst: String) {
        // The config is requested only inside the task callback, so dailyTask is already set when
        // lottery changes; a null config keeps the old one.
        repo.lotteryDailyTask { task ->
            dailyTask.value = task
            repo.lotteryConfig(type, isFirst) { if (it != null) lottery.value = it }
        }
    }

    /** True when the daily task is done but not withdrawn (no draw starts by itself then). */
    fun checkTask(activity: FragmentActivity): Boolean {
        val task = dailyTask.value?.xjdrwtx ?: return false
        // Example: finish_num 3, need_num 3, is_tx false gives true; 0 of 0 gives false.
        return task.finish_num > 0 && task.finish_num == task.need_num && !task.is_tx
    }

    fun requestCxjdj() = draw("count", 0)

    fun requestFreeLottery() = draw("free", 0)

    /** Shows the ad of [code] (20081: a draw, 20080: the gift's draw); once it closed, draws, then [callback]. */
    fun requestLottery(activity: FragmentActivity, code: Int, type: Int, callback: () -> Unit) {
        adCode = code
        adType = type
        afterAd = callback
        // EventBus throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val req = AdRequest(activity, 5000).setParams(code, "抽现金大奖", "")
        BestInterFullRewardAdPresenter.create(activity).show(activity, req.build(), AdCallback(req))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdClosed(event: WithdrawEvent) {
        if (event.code != adCode) return
        adCode = 0
        // Code 20080 draws in gift mode, any other code in ad mode, with the saved type; the
        // callback runs once the draw is requested, not after its result.
        draw(if (event.code == 20080) "gift" else "ad", adType)
        afterAd?.invoke()
    }

    private fun draw(mode: String, type: Int) {
        if (running) return
        running = true
        repo.lotteryDraw(mode, type) { r ->
            if (!running) return@lotteryDraw // released meanwhile
            val bean = lottery.value
            // A missing result or a config not loaded yet ends the draw with a toast and frees
            // running for the next try.
            if (r == null || bean == null) {
                running = false
                ToastHelper.show("抽奖失败，请稍后再试")
                return@lotteryDraw
            }
            r.config?.let {
                bean.cxjdj_num = it.cxjdj_num
                bean.lingqu_ad_num = it.lingqu_ad_num
                bean.lingqu_ad_type = it.lingqu_ad_type
            }
            config.value = bean
            result.value = r
            highlight(0, r.id)
        }
    }

    /** Two rounds, then on to the cell of [target]. */
    private fun highlight(step: Int, target: Int) {
        val list = lottery.value?.list ?: return
        list.forEachIndexed { i, data -> data.isSelect = i == step % list.size }
        adapter.value = step
        // With 8 cells and target 3 the walk stops at step 19; 19 mod 8 is 3, so cell 3 stays lit
        // after 19 delays of 60 ms.
        if (step == 2 * list.size + target) gold.value = true
        else handler.postDelayed({ highlight(step + 1, target) }, 60)
    }

    fun finishLottery() {
        running = false
        gold.value = false
        repo.lotteryDailyTask { dailyTask.value = it }
    }

    fun setWithdrawData(bean: WithdrawInfoData?) {
        withdrawData = bean
    }

    fun setWithdrawEnabled(enabled: Boolean) {
        withdrawEnabled = enabled
    }

    override fun withdraw(activity: FragmentActivity, params: WithdrawInfoBean, type: Int) {
        // When withdrawing is disabled, the base withdrawal is skipped; a toast shows and dismiss
        // turns true.
        if (withdrawEnabled) return super.withdraw(activity, params, type)
        ToastHelper.show("满0.3元才可提现")
        dismiss.value = true
    }

    override fun onWithdrawFailed() {
        super.onWithdrawFailed()
        dismiss.value = true
    }

    fun release() {
        // Dropping the queued ticks stops a highlight in progress without setting gold, and
        // clearing running makes a late draw response return early.
        handler.removeCallbacksAndMessages(null)
        running = false
        EventBus.getDefault().unregister(this)
    }

    override fun onCleared() = release()
}
