package com.garrilix.common.bean

/** The nine-grid lottery: the eight prizes (clockwise from the top left), the marquee texts and the user's draw counts. */
class NineLotteryBean {
    var list: List<LotteryData>? = null
    var lunbo: List<Lunbo>? = null
    /** Draws the user holds. */
    var cxjdj_num: Int? = null
    /** Draws an ad still earns today. */
    var lingqu_ad_num: Int? = null
    /** 1 or 2: a draw comes after an ad; 0: a free draw. */
    var lingqu_ad_type: Int? = null

    class Lunbo(val text: String? = null)
}

/** A prize cell: type 1 gold, 2 cash, 3 / 4 lucky gift; [isSelect] while the running highlight is on it. */
class LotteryData(val title: String? = null, val type: Int = 0) {
    var isSelect = false
}

/** A draw: the index of the prize won in [NineLotteryBean.list], what it is, and the counts after it. */
class LotteryResult(
    val id: Int = 0,
    val type: Int? = null,
    val gold: Int? = null,
    val tixian_gui_ze: WithdrawInfoData? = null,
    val config: NineLotteryBean? = null,
)

/** The money a cash prize withdraws. */
class WithdrawInfoData(val money: String? = null)

/** The daily withdraw task: draw need_num times, then withdraw (is_tx once withdrawn). */
class DailyTaskResult(val xjdrwtx: Task? = null) {
    class Task(val finish_num: Int = 0, val need_num: Int = 0, val is_tx: Boolean = false)
}
