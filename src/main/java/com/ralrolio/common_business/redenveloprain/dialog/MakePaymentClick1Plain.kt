/*
 * AspectJ AroundClosure whose run ignores args, casts state[0..2] to `MakePaymentDialog$1`, View
 * and JoinPoint, passes them to `MakePaymentDialog$1`.onClick, and returns null.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class MakePaymentClick1Plain(state: Array<Any?>?) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        `MakePaymentDialog$1`.onClick(state[0] as `MakePaymentDialog$1`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
