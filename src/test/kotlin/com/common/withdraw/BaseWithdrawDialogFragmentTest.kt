/*
 * Robolectric tests for the withdraw flow, driven through a dialog fragment's view model against a
 * local ApiStubServer. Before each test body runs, the test starts a fresh stub server, points
 * ApiRepository at it and starts a host activity. It then grants the phone-state permission and
 * shows the dialog; teardown destroys the activity and stops the server. One test takes an unbound
 * 88 withdrawal through the bind dialog, the verify dialog and the server's recorded payout. The
 * other checks that an amount that is not a number only shows a toast.
 */
package com.common.withdraw

import android.Manifest
import android.view.View
import android.widget.TextView
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.common.withdraw.dialog.BaseWithdrawDialogFragment
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.network.ApiRepository
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer
import stubserver.withdrawals
import testutil.idleUntil

/** The least a subclass adds: its layout. */
class PlainWithdrawDialog : BaseWithdrawDialogFragment<WithdrawBaseViewModel, DialogWithdrawTipBinding>() {
    /**
     * layoutId is the only member overridden, so everything else the tests exercise comes from
     * BaseWithdrawDialogFragment.
     */
    override fun layoutId() = R.layout.dialog_withdraw_tip
}

@RunWith(RobolectricTestRunner::class)
class BaseWithdrawDialogFragmentTest {
    /**
     * JUnit makes a new instance for each test and runs these initializers in order, so baseUrl is
     * set before the activity starts.
     */
    private val server = ApiStubServer().start().also { ApiRepository.baseUrl = it.url }
    private val controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
    private val activity = controller.get()
    private val dialog = PlainWithdrawDialog().also {
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        it.show(activity.supportFragmentManager, "withdraw")
        // Waits for the dialog fragment to be resumed before a test body uses it.
        idleUntil { it.isResumed }
    }

    @After
    fun stop() {
        controller.destroy() // the dialog leaves EventBus
        server.stop()
    }

    private fun info(money: String) = WithdrawInfoBean().apply { this.money = money; pay_type = 2 }

    @Test
    fun unboundBigWithdrawalIsBoundVerifiedAndPaidAfterTheAd() {
        dialog.mViewModel.withdraw(activity, info("88"), 0)
        idleUntil { ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm) != null }
        // Exactly one shown dialog has a title view, so the bind prompt appeared once.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.tv_title) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is VerifyDialog }
        val verify = ShadowDialog.getLatestDialog()
        assertEquals("本次提现88元，需先完成验证", verify.findViewById<TextView>(R.id.tv_msg).text.toString())
        verify.findViewById<View>(R.id.verify_btn).performClick()
        idleUntil { dialog.mViewModel.successDialog.value != null }
        // The stub server records each payout request; a single entry with mode direct shows the
        // money was paid once.
        assertEquals(listOf(mapOf("money" to "88", "pay_type" to 2, "mode" to "direct")), server.withdrawals)
        assertEquals(1, dialog.mViewModel.successDialogType())
    }

    @Test
    fun aRefusedCheckOnlyTellsTheUser() {
        dialog.mViewModel.withdraw(activity, info("abc"), 0)
        idleUntil { dialog.mViewModel.loading.value == false }
        assertEquals("提现失败，请稍后再试", ShadowToast.getTextOfLatestToast())
        assertNull(dialog.mViewModel.eventCode.value)
        assertEquals(emptyList<Any>(), server.withdrawals)
    }
}
