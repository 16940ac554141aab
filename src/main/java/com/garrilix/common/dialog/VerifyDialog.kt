package com.garrilix.common.dialog

import android.app.Activity
import android.app.AlertDialog

/** The dialog a big withdrawal is verified in; its view is set by the caller. */
class VerifyDialog(activity: Activity?, cancelable: Boolean) : AlertDialog(activity, cancelable, null)
