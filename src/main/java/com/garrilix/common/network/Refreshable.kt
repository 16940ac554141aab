package com.garrilix.common.network

/** A view whose data its host may ask to reload. */
interface Refreshable {
    fun refreshData()
}
