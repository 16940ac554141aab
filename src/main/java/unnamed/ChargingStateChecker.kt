/*
 * Tells whether the device is charging.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

object ChargingStateChecker {
    /** True while the battery broadcast says charging or full. */
    fun isCharging(activity: Activity): Boolean {
        // A null receiver registers nothing and just returns the last battery broadcast; without
        // one, status is -1 and the result is false.
        val intent = activity.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
