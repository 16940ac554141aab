// Stand-in for the Alipay sign-in SDK (not available here): binding the account goes through the
// sign-in stand-in (signin.PaySignIn), which reports it done at once.
package unnamed

import android.app.Activity
import signin.PaySignIn

class AlipayBindHelper(private val activity: Activity, private val listener: AlipayListener) {
    fun bindAlipay() {
        PaySignIn.signIn(activity, 2) { listener.onAlipayBindSuccess() }
    }
}
