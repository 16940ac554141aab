// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served): the network-state bus.
package me.hgj.jetpackmvvm.network.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NetState(val isSuccess: Boolean = true)

class NetworkStateManager private constructor() {
    val mNetworkStateCallback = NetStateLiveData()

    class NetStateLiveData : MutableLiveData<NetState>() {
        fun observeInFragment(fragment: Fragment, observer: Observer<NetState>) {
            observe(fragment.viewLifecycleOwner, observer)
        }
    }

    companion object {
        val instance by lazy { NetworkStateManager() }
    }
}
