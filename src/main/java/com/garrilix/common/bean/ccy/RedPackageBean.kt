package com.garrilix.common.bean.ccy

/** A red packet won in the answer game: the account balance, a message and the amount won. */
data class RedPackageBean(val balance: String? = null, val red_msg: String? = null, val gold: String? = null)
