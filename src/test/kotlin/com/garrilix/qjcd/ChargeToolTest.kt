/*
 * Robolectric tests for the charging tool screen, driven by sticky battery broadcasts and by power
 * connect and disconnect broadcasts sent through the application. The first test follows one
 * charge. The counter ticks once power is connected, the gained percentage follows the battery
 * level, and disconnecting resets the counter and saves the gain under today's date. A second
 * screen then reads the month count from that saved state, and both screens are checked to stop
 * ticking. The second test reads the battery status screen's rows and its back button.
 */
package com.garrilix.qjcd

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.cd.R
import com.garrilix.common.app.AppDimension
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qjcd.ui.adapter.ChargeStatusAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil
import unnamed.SpUtils
import unnamed.TimeUtils

@RunWith(RobolectricTestRunner::class)
class ChargeToolTest {
    private val app = AppDimension.instance

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED, which receivers registered later still get. Scale 100
     * makes level a percentage, and temperature 365 and voltage 4123 show on the status screen as
     * 36.5℃ and 4.1V.
     */
    private fun battery(level: Int, status: Int = BatteryManager.BATTERY_STATUS_DISCHARGING) =
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 365).putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
            .putExtra(BatteryManager.EXTRA_STATUS, status))


    private fun BaseReplaceFragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun launcherShowsChargingToolAndPowerBroadcastsDriveTheCounter() {
        // Sent before the activity starts, so 40 is the starting level from which the gain is
        // counted.
        battery(40)
        val first = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
        val activity = first.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TimeUtils.currentMonth() + "月充电记录", activity.text(R.id.tv_record))
        assertEquals("本月累计充电0次", activity.text(R.id.tv_count))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_empty).visibility)
        val today = TimeUtils.formatTime(System.currentTimeMillis(), TimeUtils.FORMAT_DATE)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED)) // no charge started here: nothing saved
        shadowOf(Looper.getMainLooper()).idle()
        // The key is today's date plus _charge_num; SpUtils gives "" when nothing was saved.
        assertEquals("", SpUtils.getString(today + "_charge_num"))

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The test idles until the seconds counter shows its first tick.
        idleUntil { activity.text(R.id.tv_sec) == "01" }
        assertEquals("01", activity.text(R.id.tv_sec))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_empty).visibility)
        assertTrue(activity.text(R.id.tv_start_time).startsWith("开始时间："))

        battery(65)
        // Level 65 minus the starting 40 gives the 25 percent gain.
        idleUntil { activity.text(R.id.tv_charge) == "增加电量：25%" }
        assertEquals("增加电量：25%", activity.text(R.id.tv_charge))
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00", activity.text(R.id.tv_sec))
        // The gain is saved as a string under today's key when power is disconnected.
        assertEquals("25", SpUtils.getString(today + "_charge_num"))

        // The month count comes from the saved start, shown when the screen is opened again.
        val second = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
        val again = second.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("本月累计充电1次", again.text(R.id.tv_count))
        assertEquals("增加电量：25%", again.text(R.id.tv_charge))

        // Screens closed while a charge is counted stop ticking; unplugging stops those still open.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        idleUntil { again.text(R.id.tv_sec) == "01" }
        first.destroy()
        second.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1100)
        // An idle looper here means no task is left due on the main thread.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun statusScreenReadsTheBatteryAndBackFinishes() {
        battery(80, BatteryManager.BATTERY_STATUS_CHARGING)
        val main = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tv_to_status).performClick()
        // The click only records the started intent; the status screen is built from it as a
        // second activity.
        val intent = shadowOf(main).nextStartedActivity
        val status = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (status.findViewById<RecyclerView>(R.id.rcl_data).adapter as ChargeStatusAdapter).data
        assertEquals(listOf("检测结果", "电池温度", "电池电压", "电池容量", "充电状态"), rows.map { it.name })
        assertEquals("36.5℃", rows[1].desc)
        assertEquals("4.1V", rows[2].desc)
        // Only the form of the capacity, digits then mAh, is checked.
        assertTrue(rows[3].desc.matches(Regex("\\d+mAh")))
        assertEquals("充电中", rows[4].desc)

        status.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(status.isFinishing)
    }
}
