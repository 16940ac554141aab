package unnamed

/** Where an ad is placed, as the ad service reports it. */
data class AdConfig(val position: String = "", val type: Int = 0)
