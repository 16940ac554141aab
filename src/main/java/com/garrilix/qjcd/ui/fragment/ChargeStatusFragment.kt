/*
 * Builds one fixed snapshot of battery readings in initData: temperature, voltage, capacity and
 * charging state. It shows them through ChargeStatusAdapter in a vertical RecyclerView. The values
 * are read once and are not refreshed while the screen stays open.
 */
package com.garrilix.qjcd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.cd.databinding.FragmentChargeStatusBinding
import com.garrilix.common.bean.ChargeStatus
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.qjcd.ui.adapter.ChargeStatusAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ChargingStateChecker
import unnamed.StatusBarUtils

class ChargeStatusFragment : BaseDbFragment<BaseViewModel, FragmentChargeStatusBinding>() {
    /**
     * Lazy, so initView and initData share the same adapter instance whichever of them touches it
     * first.
     */
    private val adapter by lazy { ChargeStatusAdapter() }

    private fun onBackClick(view: View) {
        mActivity.finish()
    }

    override fun initData() {
        super.initData()
        val list = ArrayList<ChargeStatus>()
        // Header row: it is built with only a name.
        list.add(ChargeStatus("检测结果"))
        list.add(
                ChargeStatus(
                        "电池温度",
                        "%.1f℃".format(BatteryUtils.getBatteryTemperature(context) / 10.0)
                )
        )
        list.add(
                ChargeStatus(
                        "电池电压",
                        "%.1fV".format(BatteryUtils.getBatteryVoltage(context) / 1000.0)
                )
        )
        var battery = BatteryUtils.getBatteryCapacity(mActivity, true)
        // Keeps only the text before the first '.', so "4000.0" becomes "4000". If the string has
        // no '.', indexOf returns -1 and substring throws.
        battery = battery.substring(0, battery.indexOf("."))
        list.add(ChargeStatus("电池容量", "${battery}mAh"))
        list.add(
                ChargeStatus(
                        "充电状态",
                        if (ChargingStateChecker.isCharging(mActivity)) "充电中" else "放电中"
                )
        )
        adapter.setList(list)
        // The back button finishes the host activity rather than popping a fragment.
        mDatabind.ivBack.setOnClickListener(this::onBackClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(mActivity)
        mDatabind.rclData.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rclData.adapter = adapter

    }
}
