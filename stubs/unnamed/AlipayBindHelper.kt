// Stand-in for the Alipay sign-in SDK (not available here): binding the account is reported done at once.
package unnamed

import android.app.Activity

class AlipayBindHelper(private val activity: Activity, private val listener: AlipayListener) {
    fun bindAlipay() {
        listener.onAlipayBindSuccess()
    }
}
