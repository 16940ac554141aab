package unnamed

import androidx.lifecycle.MutableLiveData

/** Asks the home screen to show an ad. */
object AdEvent {
    private val adTrigger = MutableLiveData<Boolean>()

    fun adTriggerLiveData(): MutableLiveData<Boolean> = adTrigger
}
