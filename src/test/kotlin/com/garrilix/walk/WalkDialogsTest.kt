/*
 * Robolectric tests for the walking module's popups and one list adapter, all shown over an
 * activity made for each test instance. The helpers show an XPopup and advance the main looper 50
 * ms, read views by id, and tell images apart by the resource a drawable or background was created
 * from. Several tests start an ApiStubServer, and one loads AppConfig from it first. Each test
 * drives a dialog through its buttons and checks the callbacks, what the popup shows and whether
 * it was dismissed.
 */
package com.garrilix.walk

import android.Manifest
import android.os.Looper
import android.provider.CalendarContract
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.recyclerview.widget.*
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.common.bean.walk.*
import com.garrilix.common.network.ApiRepository
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.adapter.HomeFloatItemAdapter
import com.garrilix.walk.databinding.ItemDialogHomeFloatBinding
import com.garrilix.walk.dialog.*
import com.garrilix.walk.dialogk.*
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.*
import stubserver.ApiStubServer
import testutil.idleUntil
import unnamed.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WalkDialogsTest {
    private val controller = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup()
    private val a = controller.get()

    /**
     * Advances the looper clock by ms, running the tasks that fall due, so countdowns can be
     * stepped.
     */
    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : BasePopupView> pop(p: T) = p.also { XPopup.Builder(a).asCustom(it).show(); idle() }

    private fun View.v(id: Int) = findViewById<View>(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Uses the image drawable when the view is an ImageView that has one, else the view's
     * background.
     */
    private fun View.res(id: Int) = v(id).let { shadowOf((it as? ImageView)?.drawable ?: it.background).createdFromResId }


    @Test
    fun homeFloatRowsFollowStatus() {
        val adapter = HomeFloatItemAdapter()
        val list = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a); this.adapter = adapter }
        // The fourth and fifth arguments are the done and target counts: -2 of 5 shows 0/5, 3 of 4
        // gives progress 75, and null of 2 shows 0/2.
        adapter.setList(listOf(HomeFloatItemBean("", "看视频", "再看<b>2</b>次", -2, 5, "去完成", 0), HomeFloatItemBean("", "签到", "", 3, 4, "明日", 2), HomeFloatItemBean("", "走路", "", null, 2, "去完成", 0)))
        // Measuring and laying out the list makes it bind view holders for the three rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as BaseDataBindingHolder<ItemDialogHomeFloatBinding>).dataBinding!!.root
        // The bold tags in the content are rendered away, leaving only the text.
        assertEquals("再看2次 0/5 true", row(0).run { "${text(R.id.contentTv)} ${text(R.id.finishTv)} ${v(R.id.btnTv).isEnabled}" })
        assertEquals(R.mipmap.home_float_task_to_finish, row(0).res(R.id.btnTv))
        assertEquals(75, row(1).findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals(View.GONE to false, row(1).run { v(R.id.contentTv).visibility to v(R.id.btnTv).isEnabled })
        assertEquals(R.mipmap.home_float_task_tomorrow, row(1).res(R.id.btnTv))
        assertEquals("0/2", row(2).text(R.id.finishTv)) // no finish count yet
    }

    @Test
    fun cashRedRuleConfirmsAfterPageAndCountdown() {
        val server = ApiStubServer().start()
        // The rule page on the stub server, which the dialog's web view must load exactly.
        val url = server.url + "walk/cash_red_rule.html"
        var confirmed = 0
        val d = pop(CashRedRuleDialog(a, url) { confirmed++ })
        val web = (d.v(R.id.ruleWebView) as ViewGroup).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // A click before the page has finished does not confirm, as the final count of 1 shows.
        d.v(R.id.okBtn).performClick()
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // 1.5 s after the page finishes, the button shows a countdown of 2; 2 s more and the next
        // click confirms.
        idle(1500)
        assertEquals("我已经知晓(2)", d.text(R.id.okBtn))
        idle(2000)
        d.v(R.id.okBtn).performClick()
        assertEquals(1 to false, confirmed to d.isShow)
        // Closed, the popup keeps its page; the activity's end releases it.
        assertFalse(shadowOf(web).wasDestroyCalled())
        controller.destroy()
        assertTrue(shadowOf(web).wasDestroyCalled())
        server.stop()
    }

    @Test
    fun chargeRewardHintAsksAdThenConfirms() {
        var ok = 0
        val d = pop(ChargeRewardHintDialog(a) { ok++ })
        // Showing the popup writes an ADHelper log line containing that text.
        assertTrue(ShadowLog.getLogsForTag("ADHelper").any { it.msg.contains("充电赚金币弹窗底部") })
        d.v(R.id.ok_btn).performClick()
        assertEquals(1 to false, ok to d.isShow)
    }

    @Test
    fun randomTxGuideUntilOpenedAdOnlyFirst() {
        val got = mutableListOf<Int>()
        AppDimension.homeDialogShowing = false
        val d = HomeRandomTxDialog.show(a, "0.88") { got += it }.also { idle() }
        assertEquals("0.88", d.text(R.id.redNumTv))
        assertEquals(View.VISIBLE to View.VISIBLE, d.v(R.id.clickGetGoldShouZhiTv).visibility to d.v(R.id.adContainer).visibility)
        // Opening reports 1. The second popup, shown after one was opened, hides the guide and the
        // ad container, and closing it reports 0.
        d.v(R.id.openIv).performClick()
        val d2 = HomeRandomTxDialog.show(a, "0.5") { got += it }.also { idle() }
        assertEquals(View.GONE to View.GONE, d2.v(R.id.clickGetGoldShouZhiTv).visibility to d2.v(R.id.adContainer).visibility)
        d2.v(R.id.closeIv).performClick()
        assertEquals(listOf(1, 0), got)
        assertFalse(d.isShow || d2.isShow)
    }

    @Test
    fun targetWithdrawPaysOnceThenFails() {
        val server = ApiStubServer().start()
        ApiRepository.baseUrl = server.url
        // AppConfig loads from the stub asynchronously; the test waits for rta_money 1.00, the
        // amount the dialog then shows.
        AppConfig.load()
        idleUntil { AppConfig.appConfigBean.rta_money == "1.00" }
        val paid = mutableListOf<String>()
        var closed = 0
        TargetWithdrawDialog.show(a, { paid += it }, { closed++ }).also { idle() }
        // This one is a platform Dialog, so it is found through ShadowDialog and its window's
        // decor view.
        val first = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("1.00元", first.text(R.id.tvMoney))
        first.v(R.id.btnWithdraw).performClick() // binds Alipay, then the server pays
        idleUntil { paid.isNotEmpty() }
        assertEquals("支付宝成功打款1.00元", ShadowToast.getTextOfLatestToast())
        assertTrue(AppConfig.appConfigBean.isRta_is_tx)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        TargetWithdrawDialog.show(a, { paid += it }, { closed++ }).also { idle(600) }
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.btnWithdraw).performClick() // paid once only: refused
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付宝打款失败，请重试" }
        // A refused payout leaves the dialog open with a toast; only the close button dismisses
        // it, counting one close.
        assertTrue(second.isShowing)
        second.findViewById<View>(R.id.ivClose).performClick()
        assertEquals(Triple(listOf("1.00"), 1, false), Triple(paid, closed, second.isShowing))
        server.stop()
        ApiRepository.baseUrl = null
    }

    /**
     * Seven days, where day n is worth n × 100 and day today is marked; today 0 marks no day, and
     * every day gets the same jlsp.
     */
    private fun week(today: Int, jlsp: Int) = SignInDataHomeBean((1..7).map { SignInDataHomeBean.DailyGold(it, it * 100, it == today, jlsp) })

    @Test
    fun signInFindsTodayAndFollowsReminder() {
        shadowOf(a.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Grants calendar read access and returns one row for event queries, so the reminder
        // switch starts checked.
        shadowOf(a.contentResolver).setCursor(CalendarContract.Events.CONTENT_URI, RoboCursor().apply { setResults(arrayOf(arrayOf<Any>(1))) })
        var signed: SignInDataHomeBean.DailyGold? = null
        val d = pop(KNewSignInTaskDialog(a, week(3, 1), { signed = it }, { fail() }))
        val reminder = d.v(R.id.reminder_sign_switch) as Checkable
        assertTrue(reminder.isChecked)
        reminder.toggle() // no permission to write the calendar: asked for, the switch stays as the calendar is
        // The activity shadow records the dialog's permission request with its request code.
        assertEquals(0x9999 to true, shadowOf(a).lastRequestedPermission.requestCode to reminder.isChecked)
        val days = d.findViewById<RecyclerView>(R.id.signInRv).adapter!!
        // Seven items; position 5, which is day 6, has view type 0, and position 6, day 7, has
        // type 1.
        assertEquals(listOf(7, 0, 1), listOf(days.itemCount, days.getItemViewType(5), days.getItemViewType(6)))
        // With day 3 marked and jlsp 1 the button shows the ad image; with no day marked and jlsp
        // 0 it shows the plain one.
        assertEquals(R.mipmap.sign_in_dialog_pic_btn_ad, d.res(R.id.signInBtn))
        d.v(R.id.signInBtn).performClick()
        // Signing in reports day 3 and dismisses the popup.
        assertEquals(3 to false, signed?.day to d.isShow)
    }

    @Test
    fun signInWithoutTodayOnlyCloses() {
        var closed = 0
        val d = pop(KNewSignInTaskDialog(a, week(0, 0), { fail() }, { closed++ }))
        assertFalse((d.v(R.id.reminder_sign_switch) as Checkable).isChecked)
        assertEquals(R.mipmap.sign_in_dialog_pic_btn, d.res(R.id.signInBtn))
        // With no day marked, the sign-in button does nothing and the popup stays.
        d.v(R.id.signInBtn).performClick()
        assertTrue(d.isShow)
        d.v(R.id.closeIv).performClick()
        assertEquals(1 to false, closed to d.isShow)
    }

    /**
     * Parses a WithdrawResult from JSON; a null parse result fails the test with a
     * NullPointerException.
     */
    private fun result(json: String) = JsonUtils.fromJson(json, WithdrawResult::class.java)!!

    @Test
    fun txSuccessBigOpensCustomerService() {
        // is_big with a waiter_url makes the button open that URL, and no close button is shown.
        val big = result("""{"payType":2,"money":"50","is_big":true,"detx_btn_text":"联系客服","waiter_url":"https://kf.example/"}""")
        val d = pop(KNewTxSuccessDialog(a, big) { fail() })
        assertEquals("+50 联系客服", d.text(R.id.moneyTv) + " " + d.text(R.id.submitBtnTv))
        assertEquals(R.mipmap.tx_icon_zfb_blue to View.GONE, d.res(R.id.topIv) to d.v(R.id.close_btn).visibility)
        d.v(R.id.submitBtnTv).performClick()
        assertFalse(d.isShow)
        // The click started WebViewActivity; building it from the recorded intent shows its title
        // and the loaded URL.
        val web = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val page = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("客服反馈", (page.getChildAt(0) as TextView).text.toString())
        assertEquals("https://kf.example/", shadowOf(page.getChildAt(1) as WebView).lastLoadedUrl)
    }

    @Test
    fun txSuccessOffersReminderBeforeClosing() {
        var got = -1
        // With showCalendarRemind true, the first click changes the button text instead of
        // closing.
        val d = pop(KNewTxSuccessDialog(a, result("""{"payType":1,"money":"0.3","showCalendarRemind":true}""")) { got = it })
        assertEquals("提醒我明日签到", d.text(R.id.submitBtnTv))
        d.v(R.id.submitBtnTv).performClick()
        assertEquals("继续赚钱" to true, d.text(R.id.submitBtnTv) to d.isShow)
        d.v(R.id.submitBtnTv).performClick()
        assertEquals(0 to false, got to d.isShow)
    }
}
