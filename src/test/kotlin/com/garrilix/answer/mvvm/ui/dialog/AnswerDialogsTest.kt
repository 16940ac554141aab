/*
 * Robolectric tests for the answer screens' popups: AnswerBackDialog in modes 5 and 3, and
 * AnswerCashPacketDialog. Each test shows the popup with XPopup over a launched activity and idles
 * the main looper. It then reads text views and clicks buttons, with every callback string
 * appended to calls. Mode 5 is checked both for counting down a time found in its title and for
 * leaving a title without a time unchanged.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerDialogsTest {
    private val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun <T : BasePopupView> show(popup: T): T = popup.also {
        XPopup.Builder(activity).asCustom(it).show()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Builds the back dialog from a mode number p and a title; its callback strings go into calls.
     */
    private fun back(p: Int, title: String) =
        show(AnswerBackDialog(activity, AnswerBackBean.Outres(p, AnswerBackBean.TipObj(title))) { calls += it })

    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text

    @Test
    fun mode5CountsTheTitlesTimeDownAndNotifyReportsTxw() {
        val dialog = back(5, "还剩05:30结束")
        // Advances the looper clock two seconds so the countdown's posted ticks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Each tick lands a frame after its second, and the seconds left are rounded down.
        assertEquals("还剩05:27结束", dialog.text(R.id.titleTv).toString())
        // In mode 5 the submit button is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.submitBtnIv).visibility)
        dialog.findViewById<View>(R.id.openNotifyIv).performClick()
        assertEquals(listOf("txw"), calls)
        // The notify click also dismisses the popup.
        assertFalse(dialog.isShow)
    }

    @Test
    fun mode5TitleWithoutTimeIsShownPlain() {
        val dialog = back(5, "开启通知不错过红包")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("开启通知不错过红包", dialog.text(R.id.titleTv).toString())
    }

    @Test
    fun mode3SubmitReportsKspAndCancelReportsFinish() {
        // Each click is on a new popup, so the two recorded strings come one from each mode 3
        // dialog's button.
        back(3, "答错了").findViewById<View>(R.id.submitBtnIv).performClick()
        back(3, "答错了").findViewById<View>(R.id.cancelBtnIv).performClick()
        assertEquals(listOf("ksp", "finish"), calls)
    }

    @Test
    fun cashPacketShowsItsTextsAndSubmitCallsBack() {
        // RedPackageBean takes, in order, the balance, the level text and the amount, matching the
        // three text assertions below.
        val dialog = show(AnswerCashPacketDialog(activity, RedPackageBean("12.50", "第3关通关奖励", "0.88")) { calls += "done" })
        assertEquals("账户余额：12.50元", dialog.text(R.id.userRedTv).toString())
        assertEquals("第3关通关奖励", dialog.text(R.id.levelTxTv).toString())
        // The resource's HTML is rendered, not shown.
        assertEquals("0.88元", dialog.text(R.id.moneyTv).toString())
        dialog.findViewById<View>(R.id.submitTv).performClick()
        assertEquals(listOf("done"), calls)
        assertFalse(dialog.isShow)
    }
}
