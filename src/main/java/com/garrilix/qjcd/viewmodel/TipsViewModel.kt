/*
 * Holds the current health tip, the user's collected tips and a collected flag as LiveData, and
 * fills each from ApiRepository calls scoped to this view model. fetchTips sets the tip and
 * derives the flag from its quoteId. collectTips and unCollectTips then change that same tip
 * object's quoteId in place and flip the flag.
 */
package com.garrilix.qjcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.CollectSuccessData
import com.garrilix.common.bean.HealthTips
import com.garrilix.common.bean.HealthTipsList
import com.garrilix.common.network.ApiRepository
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallback

class TipsViewModel : BaseViewModel() {
    val tips = MutableLiveData<HealthTips>()
    val collectList = MutableLiveData<List<HealthTips>>()
    val isCollected = MutableLiveData<Boolean>()

    fun fetchTips() {
        ApiRepository.create(this).getTips(ResultCallback<HealthTips> { data ->
            tips.value = data
            // A quoteId of 0, or no tip, marks it as not collected.
            isCollected.value = data != null && data.quoteId != 0
        })
    }

    fun fetchCollectList() {
        ApiRepository.create(this).getCollectList(ResultCallback<HealthTipsList> { data ->
            collectList.value = data?.list
        })
    }

    fun collectTips(quote: String) {
        ApiRepository.create(this).collect(quote, ResultCallback<CollectSuccessData> { data ->
            tips.value?.quoteId = data?.quoteId ?: 0
            isCollected.value = true
        })
    }

    fun unCollectTips(quote_ids: String) {
        ApiRepository.create(this).unCollect(quote_ids, ResultCallback<CollectSuccessData> { data ->
            tips.value?.quoteId = 0
            isCollected.value = false
        })
    }
}
