package unnamed

import android.app.Activity

/** A request for a full-screen ad; the code identifies what continues once it closes. */
class AdRequest(val activity: Activity, val timeoutMs: Int) {
    var requestCode = 0
        private set
    var position = ""
        private set
    var scene = ""
        private set
    var callback: AdCallback? = null
        private set

    fun setParams(requestCode: Int, position: String, scene: String) = apply {
        this.requestCode = requestCode
        this.position = position
        this.scene = scene
    }

    fun setCallback(callback: AdCallback?) = apply { this.callback = callback }

    fun build(): AdRequest = this
}
