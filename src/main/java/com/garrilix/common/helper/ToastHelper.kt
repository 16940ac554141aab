/*
 * Shows toasts over the application context; show and showTip are short, showWarning is long.
 */
package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppDimension

/** Short messages to the user, over any screen. */
object ToastHelper {
    fun showToast(msg: String, long: Boolean = false) {
        // Throws if called before the application's onCreate has set the instance.
        Toast.makeText(AppDimension.context, msg, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    fun show(msg: String) = showToast(msg)

    fun showTip(msg: String) = showToast(msg)

    fun showWarning(msg: String) = showToast(msg, true)
}
