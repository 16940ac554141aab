/*
 * Tracks one charging session on a main tool screen and shows this month's charge count from a
 * calendar helper. Battery status events from EventBus drive the session: status 4 saves a start
 * timestamp and a zero gain under date-stamped preference keys, records the starting battery level
 * and starts a one-second timer, and status 5 saves the final gain and stops the timer.
 * refreshChargeInfo reads those keys back, so a session saved earlier the same day shows again
 * when the screen is rebuilt. The timer ticks on a background thread and hands each update to the
 * UI thread.
 */
package com.garrilix.qjcd.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.common.cd.R
import com.common.cd.databinding.FragmentToolMainBinding
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.common.utils.SpannableUtils
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.sch.calendar.util.ChargeCalendarUtil
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SpUtils
import unnamed.StatusBarUtils
import unnamed.TimeUtils

class ToolMainFragment : BaseDbFragment<BaseViewModel, FragmentToolMainBinding>() {
    /**
     * Battery percentage at the start of the session. Every shown or saved gain is the current
     * level minus this value, so it must be set before the timer starts.
     */
    private var startBatteryLevel: Int = 0
    /**
     * The key is built lazily, so the date is fixed at first use. A fragment that lives past
     * midnight keeps reading and writing the previous day's keys.
     */
    private val lastStartKey by lazy {
        TimeUtils.formatTime(System.currentTimeMillis(), TimeUtils.FORMAT_DATE) + "_charge_start_time"
    }
    private val lastNumKey by lazy {
        TimeUtils.formatTime(System.currentTimeMillis(), TimeUtils.FORMAT_DATE) + "_charge_num"
    }

    /**
     * 刷新充电信息
     */
    private fun refreshChargeInfo() {
        // Both values come from the day-keyed preferences. A blank start time means no session
        // began today, and the empty state is shown.
        val lastChargeTime = SpUtils.getString(lastStartKey)
        val chargeNum = SpUtils.getString(lastNumKey)
        if (lastChargeTime.isNotBlank()){
            mDatabind.itemMainCountdown.tvEmpty.gone()
            mDatabind.itemMainCountdown.groupTime.visible()
            mDatabind.itemMainCountdown.tvStartTime.text = "开始时间："+TimeUtils.formatTime(lastChargeTime.toLong(),TimeUtils.FORMAT_TIME)
            mDatabind.itemMainCountdown.tvCharge.text = "增加电量："+chargeNum+"%"
        } else {
            mDatabind.itemMainCountdown.tvEmpty.visible()
            mDatabind.itemMainCountdown.groupTime.gone()
        }

    }

    private val chargeCalendarUtil: ChargeCalendarUtil by lazy {
        ChargeCalendarUtil(requireContext())
    }

    private fun setChargeData() {
        // Runs in the lifecycle scope and returns early if the fragment is no longer usable, since
        // it writes to binding views.
        lifecycleScope.launch {
            if (isInvalid()) return@launch
            val monthlyChargeCount = chargeCalendarUtil.getMonthlyChargeCount()
            val sb = SpannableStringBuilder("本月累计充电${monthlyChargeCount}次")
            SpannableUtils.highlight(
                sb,
                R.color.color_818BFC,
                monthlyChargeCount.toString()
            )
            mDatabind.tvCount.text = sb

        }
    }

    /**
     * Last battery status acted on. It starts at 0, so the first status-4 event counts as a
     * change.
     */
    private var chargeStatus: Int = 0
    private var timer: Timer? = null
    private var elapsedSeconds: Long = 0
    private fun startTimer() {
        elapsedSeconds = 0
        // Ticks start at once (delay 0) and repeat every 1000 ms. TimerTask runs off the main
        // thread, so each view change is posted through runOnUiThread.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                mActivity.runOnUiThread {
                    if (isInvalid()) return@runOnUiThread
                    // 每秒增1
                    elapsedSeconds += 1
                    // 时、分、秒
                    val time = TimeFormatUtils.splitDuration(elapsedSeconds)
                    // The three strings fill the hour, minute and second views in that order.
                    // elapsedSeconds restarts at 0 for each session.
                    mDatabind.itemMainCountdown.tvHour.text = time[0]
                    mDatabind.itemMainCountdown.tvMin.text = time[1]
                    mDatabind.itemMainCountdown.tvSec.text = time[2]
                    // The gain is recomputed from the live level on each tick: a start of 40 and a
                    // current 47 show "增加电量：7%". It is not saved to preferences until the stop.
                    val batteryLevel=BatteryUtils.getBatteryLevel(requireContext())-startBatteryLevel
                    mDatabind.itemMainCountdown.tvCharge.text = "增加电量："+batteryLevel+"%"
                }
            }

        }, 0, 1000)

    }

    /**
     * 开始充电
     */
    private fun onChargeStarted() {
        if (isInvalid()) return
        // 开始充电的时间戳
        SpUtils.putString(lastStartKey, System.currentTimeMillis().toString())
        // Saving the start time and a zero gain first lets the following refreshChargeInfo switch
        // from the empty state to the time group with the new values.
        SpUtils.putString(lastNumKey, 0.toString())
        // 开始电量
        startBatteryLevel=BatteryUtils.getBatteryLevel(requireContext())
        refreshChargeInfo()
        startTimer()
    }

    /**
     * 停止充电
     */
    private fun onChargeStopped() {
        if (isInvalid()) return
        // The final gain is stored before the timer is cancelled. The start-time group stays
        // visible, and refreshChargeInfo later shows this saved gain.
        SpUtils.putString(lastNumKey, (BatteryUtils.getBatteryLevel(requireContext())-startBatteryLevel).toString())
        timer?.cancel()
        mDatabind.itemMainCountdown.tvHour.text = "00"
        mDatabind.itemMainCountdown.tvMin.text = "00"
        mDatabind.itemMainCountdown.tvSec.text = "00"
    }

    override fun initData() {
        super.initData()
        setChargeData()
        // The calendar helper reports back with a flag, and only a true value re-queries the
        // monthly count.
        chargeCalendarUtil.bindCalendarView(mDatabind.calendarView) {
            if (it) setChargeData()
        }
        mDatabind.tvRecord.text = TimeUtils.currentMonth()+"月充电记录"
        refreshChargeInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(mActivity)
        // This registration is paired with the unregister in onDestroy. Without it,
        // onBatteryChangeEvent receives nothing.
        EventBus.getDefault().register(this)
        mDatabind.tvToStatus.setOnClickListener {
            BaseReplaceFragmentActivity.start(ChargeStatusFragment(), mActivity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatteryChangeEvent(mData: BatteryChangeEvent?) {
        if (mData == null) return
        if (isInvalid()) return
        // A status is acted on only when it differs from the last one handled, so repeated events
        // with the same status never restart the timer or overwrite the saved amount. A stop counts
        // only after a start seen here. Other statuses leave chargeStatus unchanged.
        if (mData.status == 4 && chargeStatus != mData.status) {
            chargeStatus = mData.status
            onChargeStarted()
        } else if (mData.status == 5 && chargeStatus == 4) {
            chargeStatus = mData.status
            onChargeStopped()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops the background ticks so they no longer post updates after the fragment is
        // destroyed.
        timer?.cancel()
    }
}
