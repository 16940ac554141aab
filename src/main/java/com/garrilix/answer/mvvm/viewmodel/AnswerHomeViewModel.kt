package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.network.ApiRepository
import com.garrilix.common.network.Resource
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The answer home's game tasks: the lists loaded per tab and the rewards claimed. */
class AnswerHomeViewModel : BaseViewModel() {
    /** The last list loaded for each tab type. */
    val taskMap = HashMap<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    val taskResult = MutableLiveData<Resource<GameTaskBean.Result>>()
    val rewardResult = MutableLiveData<GameTaskBean.Reward?>()

    private var loadingType: String? = null

    /** Loads the tasks of tab [type]: SUCCESS with the list, EMPTY when it has none, ERROR when the call failed. */
    fun loadTasks(type: String) {
        loadingType = type
        ApiRepository.create(this).getGameTasks(type) { data ->
            // The dialog files an answer under the tab open when it arrives: one for another tab is dropped.
            if (type != loadingType) return@getGameTasks
            taskResult.value = when {
                data == null -> Resource.error()
                data.taskList.isNullOrEmpty() -> Resource.empty()
                else -> Resource.success(data)
            }
        }
    }

    /** Claims the reward of task [id]; the reward arrives in [rewardResult]. */
    fun receiveReward(id: String) {
        ApiRepository.create(this).receiveTaskReward(id) { data -> if (data != null) rewardResult.value = data }
    }
}
