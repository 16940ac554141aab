package com.garrilix.common.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Tells each answer to the observers of the moment only: a dialog shown later is not given an old answer. */
class OnceLiveData<T> : MutableLiveData<T>() {
    private var pending = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
    }

    override fun setValue(value: T?) {
        pending = true
        super.setValue(value)
    }
}
