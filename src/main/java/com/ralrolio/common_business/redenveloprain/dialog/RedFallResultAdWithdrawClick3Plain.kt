package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import unnamed.ua2b

open class RedFallResultAdWithdrawClick3Plain(state: Array<Any?>?) : ua2b(state) {
    override fun ᙵ(args: Array<Any?>?): Any? {
        val state = ᢾ
        // Slots 0 to 2 hold the instance, View and JoinPoint. The result is always null.
        `RedFallResultAdWithdrawDialog$3`.onClick(state[0] as `RedFallResultAdWithdrawDialog$3`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
