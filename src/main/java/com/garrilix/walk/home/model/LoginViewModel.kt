package com.garrilix.walk.home.model

import androidx.lifecycle.*
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.network.ApiRepository
import com.garrilix.common.network.OnceLiveData

/** The target withdrawal: [refresh] asks the backend to pay; [withdrawResult] tells the answer, null when it failed. */
class LoginViewModel : ViewModel() {
    private val result = OnceLiveData<TargetWithdrawResultBean?>()
    val withdrawResult: LiveData<TargetWithdrawResultBean?> get() = result

    fun refresh() {
        ApiRepository.create(this).targetWithdraw { result.value = it }
    }
}
