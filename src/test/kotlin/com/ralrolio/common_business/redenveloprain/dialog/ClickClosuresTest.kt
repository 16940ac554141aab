/*
 * Checks the AspectJ closure classes built for dialog click listeners. state assembles the array a
 * woven onClick passes in: the listener, the clicked view, and a METHOD_EXECUTION join point made
 * with Factory. Each test links that array with flags 0x11010 and calls proceed. One test shows
 * proceed runs the listener body with the saved view; the other shows an exception thrown by the
 * body reaches the caller unchanged.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickClosuresTest {
    private val view = View(RuntimeEnvironment.getApplication())

    // The closure state as woven onClick code builds it: the listener, the clicked view, the join point.
    private fun state(listener: Any): Array<Any?> {
        val factory = Factory("Dialog.java", listener.javaClass)
        val sig = factory.makeMethodSig("1", "onClick", listener.javaClass.name, "android.view.View", "v", "", "void")
        return arrayOf(listener, view, Factory.makeJP(factory.makeSJP(JoinPoint.METHOD_EXECUTION, sig, 1), listener, listener, view))
    }

    @Test
    fun proceedRunsTheListenersBodyForTheSavedView() {
        var clicked: View? = null
        val listener = `MakePaymentDialog$1` { clicked = it }
        MakePaymentClick1Plain(state(listener)).linkClosureAndJoinPoint(0x11010).proceed()
        assertSame(view, clicked)
    }

    @Test
    fun throwingClosurePassesTheBodysExceptionOn() {
        val failure = IllegalStateException("body failed")
        val listener = `RedWaitWithdrawDialog$2` { throw failure }
        // runCatching captures whatever proceed throws, so assertSame can require the very same
        // exception instance rather than a wrapper.
        val thrown = runCatching { RedWaitWithdrawClick2Throwing(state(listener)).linkClosureAndJoinPoint(0x11010).proceed() }
        assertSame(failure, thrown.exceptionOrNull())
    }
}
