package com.garrilix.common.bean.walk

/** Charging state change: 4 = power connected, 5 = power disconnected. */
class BatteryChangeEvent(val status: Int)
