/*
 * Writes info-level messages to the Android log.
 */
package unnamed

import android.util.Log

object LogUtils {
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
