package unnamed

import com.garrilix.common.event.WithdrawEvent
import org.greenrobot.eventbus.EventBus

/** Told by the ad presenter when the ad of [request] has closed: the flow that asked continues. */
class AdCallback(private val request: AdRequest) {
    fun onAdClosed() {
        EventBus.getDefault().post(WithdrawEvent(request.requestCode))
    }
}
