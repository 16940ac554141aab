package com.garrilix.common.bean.qcjb

/** What the answer screen offers a user who leaves it: the mode [Outres.p] and the texts to show. */
data class AnswerBackBean(val outres: Outres? = null) {
    data class Outres(val p: Int = 0, val tip_obj: TipObj = TipObj())

    data class TipObj(val title_msg: String? = null, val title_msg_sub: String? = null)
}
