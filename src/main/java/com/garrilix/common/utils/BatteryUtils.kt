package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Reads the system's sticky battery broadcast. */
object BatteryUtils {
    private fun battery(ctx: Context?): Intent? =
        ctx?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** Level in percent (0 when unknown). */
    fun getBatteryLevel(ctx: Context): Int {
        val intent = battery(ctx) ?: return 0
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (if (scale > 0) scale else 100)
    }

    /** Temperature in tenths of a degree Celsius. */
    fun getBatteryTemperature(ctx: Context?): Int =
        battery(ctx)?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0

    /** Voltage in millivolts. */
    fun getBatteryVoltage(ctx: Context?): Int =
        battery(ctx)?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0

    /**
     * Design capacity in mAh as the power profile gives it, e.g. "3000.0"; with [decimal] false the
     * fraction is dropped.
     */
    fun getBatteryCapacity(ctx: Context, decimal: Boolean): String {
        val capacity = try {
            val profile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(ctx)
            profile.javaClass.getMethod("getBatteryCapacity").invoke(profile) as Double
        } catch (e: Exception) {
            0.0
        }
        return if (decimal) capacity.toString() else capacity.toLong().toString()
    }
}
