/*
 * AspectJ AroundClosure whose run ignores args, casts state[0..2] to `RedFallResultAdDialog$1`,
 * View and JoinPoint, passes them to `RedFallResultAdDialog$1`.onClick, and returns null
 * afterwards.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

open class RedFallResultAdClick1Plain(state: Array<Any?>?) : AroundClosure(state) {
    override fun run(args: Array<Any?>?): Any? {
        `RedFallResultAdDialog$1`.onClick(state[0] as `RedFallResultAdDialog$1`?, state[1] as View?, state[2] as JoinPoint?)
        return null
    }
}
