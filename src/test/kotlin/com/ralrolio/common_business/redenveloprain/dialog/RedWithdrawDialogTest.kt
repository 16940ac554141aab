/*
 * Shows RedWithdrawDialog through XPopup over a BaseReplaceFragmentActivity and records each value
 * its callback reports in got. icon reads which resource the start compound drawable of
 * pay_type_view was created from. The test checks that pay types 1 and 2 pick different icons and
 * that cancel reports 0. It also checks that two taps on confirm report 1 only once.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.view.View
import android.widget.TextView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.ralrolio.common_business.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class RedWithdrawDialogTest {
    private val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
    private val got = mutableListOf<Int>()

    private fun show(payType: Int) = RedWithdrawDialog(activity, payType) { got.add(it) }.also {
        XPopup.Builder(activity).asCustom(it).show()
        // A condition that is already true makes idleUntil run the main looper for one 50 ms step,
        // so the dialog just shown settles before its views are read.
        idleUntil { true }
    }

    private fun RedWithdrawDialog.icon() =
        shadowOf(findViewById<TextView>(R.id.pay_type_view).compoundDrawablesRelative[0]).createdFromResId

    @Test
    fun iconByPayTypeCancelReportsZeroAndADoubleTapConfirmsOnce() {
        val wx = show(1)
        assertEquals(R.mipmap.icon_wx, wx.icon())
        wx.findViewById<View>(R.id.btn_cancel).performClick()
        val zfb = show(2)
        assertEquals(R.mipmap.red_zfb_small, zfb.icon())
        zfb.findViewById<View>(R.id.ensure_tv).performClick()
        zfb.findViewById<View>(R.id.ensure_tv).performClick()
        assertEquals(listOf(0, 1), got)
    }
}
