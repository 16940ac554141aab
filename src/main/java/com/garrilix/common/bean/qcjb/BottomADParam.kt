package com.garrilix.common.bean.qcjb

/** A bottom ad in a dialog: whether to show it, its position and scene as the ad service reports them. */
data class BottomADParam(val isShow: Boolean, val position: String, val scene: String)
