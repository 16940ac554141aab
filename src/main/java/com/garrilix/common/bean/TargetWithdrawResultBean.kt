package com.garrilix.common.bean

/** The answer of the target withdrawal: the money paid. */
data class TargetWithdrawResultBean(val money: String? = null)
