package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView

/** A centre popup whose views are set up in [bindViews], once, when it is first shown. */
open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    open fun bindViews() {}

    override fun onCreate() {
        super.onCreate()
        bindViews()
    }
}
