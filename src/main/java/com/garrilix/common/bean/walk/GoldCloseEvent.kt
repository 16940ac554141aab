package com.garrilix.common.bean.walk

/** Posted when a screen that paid out gold closes: its name, whether gold was claimed, how much. */
class GoldCloseEvent(val name: String, val isGetGold: Boolean, val gold: Int)
