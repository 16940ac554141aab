package com.common.withdraw.tixian

/** A withdrawal: its amount and pay type (2 Alipay, 1 WeChat); the server's check fills [isBig] and [bigVerifyContent]. */
class WithdrawInfoBean {
    var pay_type: Int = 2
    var money: String? = null
    var user_money: String? = null
    var isBig: Boolean = false
    /** HTML text of the verify dialog a big withdrawal shows. */
    var bigVerifyContent: String? = null
}

/** The server's check of a withdrawal: whether the account of its pay type is bound, whether it is big. */
class WithdrawCheck(val bound: Boolean = false, val is_big: Boolean = false, val verify_content: String? = null)

/** A withdrawal the server paid; dialog_type 1 for the user's first one, else 2. */
class WithdrawSuccess(val money: String? = null, val pay_type: Int = 0, val dialog_type: Int = 0)
