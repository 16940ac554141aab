package com.garrilix.common.bean.qcjb

/** The game tasks of one tab; status 0 = to do, 1 = reward to claim, 2 = claimed. */
class GameTaskBean {
    data class Result(val taskList: List<TaskItemBean>? = null) {
        data class TaskItemBean(val id: Int = 0, val type: Int = 0, var status: Int = 0, val title: String? = null, val red: String? = null)
    }

    /** A claimed reward. */
    data class Reward(val red: String? = null)
}
