/*
 * Robolectric tests for four XPopup withdraw dialogs, each shown over a launched activity through
 * show. Every callback value is appended to got, so each test ends by comparing the recorded
 * sequence. The tests cover the bind-failure dialog's title for each pay type and the pay-type
 * picker's fallback minimum when the configured one does not parse. They also cover the success
 * dialog's money and HTML detail, and the tip dialog's close result.
 */
package com.common.withdraw

import android.view.View
import android.widget.TextView
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil
import unnamed.AppConfig
import unnamed.JsonUtils

@RunWith(RobolectricTestRunner::class)
class WithdrawDialogsTest {
    private val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
    private val got = mutableListOf<Int>()

    /**
     * Shows the popup through XPopup.Builder, then hands control to idleUntil with a condition
     * that is already true before the popup's views are read.
     */
    private fun show(popup: BasePopupView) = popup.also { XPopup.Builder(activity).asCustom(it).show(); idleUntil { true } }
    private fun BasePopupView.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun BasePopupView.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun payBindDialogConfirmsItsPayTypeAndCancels() {
        // The cancel lambda records -1, so the expected [1, -1] means the pay type 1 dialog's
        // confirm passed 1 and the pay type 2 dialog's cancel fired.
        val wx = show(PayBindDialog(activity, 1, { got.add(it) }, { got.add(-1) }))
        assertEquals("微信打款失败", wx.text(R.id.tv_title))
        wx.click(R.id.btn_confirm)
        val zfb = show(PayBindDialog(activity, 2, { got.add(it) }, { got.add(-1) }))
        assertEquals("支付宝打款失败", zfb.text(R.id.tv_title))
        zfb.click(R.id.btn_cancel)
        assertEquals(listOf(1, -1), got)
    }

    @Test
    fun selectPayTypeFallsBackOnABadMinimumAndReportsTheChosenType() {
        // AppConfig.appConfigBean is global, so the test swaps in a bean whose wx minimum is "abc"
        // and puts a default bean back at the end.
        AppConfig.appConfigBean = JsonUtils.fromJson("""{"wx_smallest_money":"abc"}""", AppConfigBean::class.java)!!
        val dialog = show(WithdrawSelectPayTypeDialog(activity, 1.0) { got.add(it) })
        assertEquals("最低0.1元", dialog.text(R.id.min_money_text))
        dialog.click(R.id.first_pay_type)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.first_pay_type_content).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.second_pay_type_content).visibility)
        dialog.click(R.id.confirm_button)
        show(WithdrawSelectPayTypeDialog(activity, 1.0) { got.add(it) }).click(R.id.cancel_button)
        // Confirming after picking the first pay type reports 1, and cancelling the second dialog
        // reports 0.
        assertEquals(listOf(1, 0), got)
        AppConfig.appConfigBean = AppConfigBean()
    }

    @Test
    fun successDialogShowsTheWithdrawal() {
        val dialog = show(WithdrawSuccessNewDialog(activity, "提现成功", 1.5f, 2, "<b>明日再来</b>") { got.add(it) })
        assertEquals("+1.5", dialog.text(R.id.money_text))
        assertEquals("提现成功", dialog.text(R.id.title_text))
        // The bold tags in the detail HTML are rendered away, and the text follows a first line
        // the dialog adds.
        assertEquals("收到一个新的提现任务\n明日再来", dialog.text(R.id.detail_text_view))
        dialog.click(R.id.confirm_button)
        assertEquals(listOf(1), got)
    }

    @Test
    fun tipDialogTextsByTypeAndCloseReportsZero() {
        val dialog = show(WithdrawTipDialog(activity, 1) { got.add(it) })
        assertEquals("可提现次数不足", dialog.text(R.id.title_text))
        dialog.click(R.id.close_button)
        assertEquals(listOf(0), got)
    }
}
