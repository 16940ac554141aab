/*
 * AspectJ AroundClosure whose run ignores args, casts state[0..2] to
 * `RedFallResultAdWithdrawDialog$1`, View and JoinPoint, calls
 * `RedFallResultAdWithdrawDialog$1`.onClickThrowing, lets any Throwable propagate, and otherwise
 * returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class RedFallResultAdWithdrawClick1Throwing(state: Array<Any?>?) : AroundClosure(state) {
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>?): Any? {
        `RedFallResultAdWithdrawDialog$1`.onClickThrowing(state[0] as `RedFallResultAdWithdrawDialog$1`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
