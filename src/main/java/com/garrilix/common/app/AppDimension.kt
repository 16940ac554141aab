package com.garrilix.common.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.garrilix.common.bean.walk.BatteryChangeEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfig

/**
 * The application: the files read it as the app ([instance], [context]). At start it registers the
 * charging receiver, which posts [BatteryChangeEvent] 4 when power is connected and 5 when it is
 * disconnected.
 */
class AppDimension : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        val filter = IntentFilter(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val status = if (intent.action == Intent.ACTION_POWER_CONNECTED) 4 else 5
                EventBus.getDefault().post(BatteryChangeEvent(status))
            }
        }, filter)
        AppConfig.load()
    }

    /** Membership is sold through the billing service, which is not part of this app: never a member. */
    fun isVip(): Boolean = false

    /** Ads are off for members. */
    fun isAdDisabled(): Boolean = isVip()

    companion object {
        lateinit var instance: AppDimension
        val context: AppDimension get() = instance
        /** Page name reported with the answer module's events. */
        const val PAGE_NAME = "answer"
        /** Widest a dialog may be, in dp. */
        const val dialogMaxWidth = 300
        /** Design size of the withdraw dialogs, in dp. */
        const val baseSize = 300
        /** Whether one of the home dialogs is on screen. */
        var homeDialogShowing = false
    }
}
