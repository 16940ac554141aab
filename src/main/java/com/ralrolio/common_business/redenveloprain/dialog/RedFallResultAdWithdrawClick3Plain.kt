/*
 * AspectJ AroundClosure whose run ignores args, casts state[0..2] to
 * `RedFallResultAdWithdrawDialog$3`, View and JoinPoint, passes them to
 * `RedFallResultAdWithdrawDialog$3`.onClick, and returns null once it finishes.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class RedFallResultAdWithdrawClick3Plain(state: Array<Any?>?) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        `RedFallResultAdWithdrawDialog$3`.onClick(state[0] as `RedFallResultAdWithdrawDialog$3`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
