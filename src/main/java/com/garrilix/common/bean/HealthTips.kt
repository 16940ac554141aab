package com.garrilix.common.bean

/** A health tip; quoteId is its id in the user's collection, 0 when not collected. */
data class HealthTips(val content: String? = null, var quoteId: Int = 0)

/** The user's collected tips. */
data class HealthTipsList(val list: List<HealthTips>? = null)

/** Answer of collect / uncollect: the tip's quoteId. */
data class CollectSuccessData(val quoteId: Int = 0)
