package unnamed

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click unless the last one it ran for came less than [interval] ms ago. */
fun View.singleClick(interval: Long = 500L, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun View.throttleClick(action: (View) -> Unit) = singleClick(500L, action)
