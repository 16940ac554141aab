// Stand-in for the Alipay / WeChat sign-in SDKs (not available here): the user's sign-in to bind
// an account is reported done at once, with an auth code the backend records the binding with.
package signin

import android.app.Activity

object PaySignIn {
    /** Signs in to Alipay (pay type 2) or WeChat (any other). */
    fun signIn(activity: Activity, payType: Int, done: (authCode: String) -> Unit) {
        done("auth-$payType-${System.currentTimeMillis()}")
    }
}
