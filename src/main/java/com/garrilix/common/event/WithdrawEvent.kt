package com.garrilix.common.event

/** Posted when a step of the withdrawal ends, e.g. the ad of request code 999 closed. */
class WithdrawEvent(val code: Int)
