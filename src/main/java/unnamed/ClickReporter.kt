package unnamed

import com.garrilix.common.app.AppDimension

/** Reports a tap on the customer-service button. */
object ClickReporter {
    fun report() = EventTracker.getInstance().onEvent(AppDimension.context, "waiter_click")
}
