package unnamed

/** Hears how binding the user's Alipay account ended. */
interface AlipayListener {
    fun onAlipayBindSuccess()

    fun onAuthFailed(s: String?)
}
