// Stand-in for the analytics service (not available here): logs each event.
package unnamed

import android.util.Log

class EventTracker private constructor() {
    /** [source] is the context or page the event comes from. */
    fun onEvent(source: Any?, event: String) {
        Log.i("EventTracker", "$event from ${source?.javaClass?.simpleName ?: source}")
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance() = instance
    }
}
