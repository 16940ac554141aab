/*
 * Shows a centered sign-in popup that lists daily rewards in a grid, with a switch for a calendar
 * reminder and a sign-in button. Constructor arguments are copied into fields in init, and
 * onCreate builds everything from them. It finds today's DailyGold entry in signInData.daily_gold,
 * marks every entry with today's day, and hands the list to SignInTaskNewAdapter. The reminder
 * switch starts from CalendarReminderHelper.isReminderSet(); a user toggle requests a change and
 * is reverted at once, leaving the helper's callback to set the final state. Clicking the sign-in
 * button passes today's entry to signInListener and dismisses.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.CalendarReminderHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    activity: Activity,
    data: SignInDataHomeBean,
    signInListener: (SignInDataHomeBean.DailyGold?) -> Unit,
    closeListener: () -> Unit
) : BaseCenterPopupView(activity) {

    private val itemAdapter by lazy { SignInTaskNewAdapter() }
    /**
     * These lateinit fields must be assigned before onCreate() runs, or reading them throws.
     */
    private lateinit var signInListener: (SignInDataHomeBean.DailyGold?) -> Unit
    /**
     * Stays null when the list is empty or no entry has is_today set. In that case the button
     * shows the plain image and its click does nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null
    private lateinit var mActivity: Activity
    private lateinit var signInData: SignInDataHomeBean
    private lateinit var closeListener: () -> Unit

    init {
        mActivity = activity
        signInData = data
        this.signInListener = signInListener
        this.closeListener = closeListener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_sign_in_task_k
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.apply {
            showText = false
            isChecked = CalendarReminderHelper.isReminderSet(mActivity)
            // Trace: the stored state is false and the user turns the switch on. Checked is true
            // and differs from the stored state, so the event is tracked and setReminder is
            // called. The revert below sets false, which re-enters this listener with false equal
            // to the stored state and returns early. The callback's isChecked = it re-enters the
            // same way once the stored state matches.
            setOnCheckedChangeListener { _, checked ->
                if (checked == CalendarReminderHelper.isReminderSet(mActivity)) return@setOnCheckedChangeListener
                if (checked) {
                    EventTracker.getInstance().onEvent(AppDimension.context, "homepg_signbegin_click")
                }
                CalendarReminderHelper().setReminder(0x9999, mActivity, { isChecked = it }, checked)
                // 实际状态由日历提醒设置结果决定
                this.isChecked = !checked
            }
        }

        findViewById<RecyclerView>(R.id.signInRv)?.apply {
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp2px(4), DensityUtils.dp2px(10), false))
            adapter = itemAdapter
        }

        if (signInData.daily_gold.isNotEmpty()) {
            // Later entries with is_today overwrite earlier ones, so the last match wins. With no
            // match, today stays 0 and every entry gets setToday(0).
            var today = 0
            for (gold in signInData.daily_gold) {
                if (gold.is_today) {
                    today = gold.day
                    todayGold = gold
                }
            }
            for (gold in signInData.daily_gold) {
                gold.setToday(today)
            }
            // Only the final entry is given item type 1. The list is known to be non-empty here,
            // so size - 1 is a valid index.
            signInData.daily_gold[signInData.daily_gold.size - 1].setItemType(1)
            itemAdapter.setList(signInData.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            // Unlike the sign-in path, closing calls closeListener before dismissing.
            closeListener()
            dismiss()
        }

        findViewById<ImageView>(R.id.signInBtn)?.apply {
            animation = AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
            // A jlsp_num above 0 picks the ad variant image; a null todayGold counts as 0.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            setOnClickListener {
                val gold = todayGold
                // todayGold is assigned only from entries with is_today true, so this check mainly
                // rejects the null case.
                if (gold != null && gold.is_today) {
                    EventTracker.getInstance().onEvent(mActivity, "homepage_sign_click")
                    signInListener(todayGold)
                    dismiss()
                }
            }
        }
    }
}
