package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity

/** The sign-in week: the gold of each day, today's entry marked. */
class SignInDataHomeBean(val daily_gold: List<DailyGold> = emptyList()) {

    /** One day; [jlsp_num] > 0 when signing in today asks for a reward video. */
    class DailyGold(
        val day: Int = 0,
        val gold: Int = 0,
        val is_today: Boolean = false,
        val jlsp_num: Int? = null,
    ) : MultiItemEntity {
        /** The day number of today, set by the dialog; days before it are signed. */
        var todayDay = 0
            private set
        private var type = 0

        override val itemType: Int get() = type

        fun setToday(today: Int) {
            todayDay = today
        }

        fun setItemType(type: Int) {
            this.type = type
        }
    }
}
