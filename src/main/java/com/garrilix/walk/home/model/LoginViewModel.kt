package com.garrilix.walk.home.model

import androidx.lifecycle.*
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiRepository

/** The target withdrawal: [refresh] asks the backend to pay; [withdrawResult] tells the answer, null when it failed. */
class LoginViewModel : ViewModel() {
    private val result = OnceLiveData<TargetWithdrawResultBean?>()
    val withdrawResult: LiveData<TargetWithdrawResultBean?> get() = result

    fun refresh() {
        ApiRepository.create(this).targetWithdraw { result.value = it }
    }
}

/** Tells each answer to the observers of the moment only: a dialog shown later is not given an old answer. */
private class OnceLiveData<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
    }

    override fun setValue(value: T) {
        pending = true
        super.setValue(value)
    }
}
