package com.garrilix.common.bean.walk

/** Asks the home screen to refresh the entry at [position], e.g. after gold was claimed there. */
class RefreshHomeEvent(val position: Int) {
    companion object {
        const val POSITION_NINE_LOTTERY = 3
    }
}
