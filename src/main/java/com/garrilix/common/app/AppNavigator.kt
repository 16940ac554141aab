package com.garrilix.common.app

import android.app.Activity
import androidx.lifecycle.MutableLiveData

/** Navigation the home screen carries out: [homeDialog] is set when a screen asks for the home dialog on leaving. */
class AppNavigator private constructor() {
    val homeDialog = MutableLiveData<Boolean>()

    fun showHomeDialog(activity: Activity?) {
        if (activity != null) homeDialog.value = true
    }

    companion object {
        val instance by lazy { AppNavigator() }
    }
}
