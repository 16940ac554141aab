/*
 * AspectJ AroundClosure whose run ignores args, casts state[0..2] to `MakePaymentDialog$2`, View
 * and JoinPoint, calls `MakePaymentDialog$2`.onClickThrowing, lets any Throwable propagate, then
 * returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class MakePaymentClick2Throwing(state: Array<Any?>?) : AroundClosure(state) {
    @Throws(Throwable::class)
    override fun run(args: Array<Any?>?): Any? {
        `MakePaymentDialog$2`.onClickThrowing(state[0] as `MakePaymentDialog$2`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
