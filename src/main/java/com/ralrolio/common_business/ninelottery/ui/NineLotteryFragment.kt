/*
 * Runs a nine-cell lottery screen. initView asks the view model for data and wires the start
 * button, the centre cell and the auto-draw toggle. createObserver reacts to the view model's
 * LiveData: it redraws the grid and, when a spin ends, opens a gold dialog, a withdraw prompt or a
 * gift animation according to the result type. Most dialog dismissals call tryAutoLottery, so
 * draws chain while the stored auto flag is on and cxjdj_num stays positive. goldTotal and
 * isGetGold build up across dialogs and are read when the host activity's dialog LiveData fires.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.garrilix.walk.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppDimension
import com.garrilix.common.app.AppNavigator
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

import org.greenrobot.eventbus.EventBus

import unnamed.AdEvent
import unnamed.AppConfig
import unnamed.JsonUtils
import unnamed.LotteryAdapter
import unnamed.SpHelper
import unnamed.StatusBarHelper
import unnamed.StatusBarUtils
import unnamed.throttleClick

class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    private val TAG = "NineLotteryFragment"
    /**
     * Default pay type, written into the withdraw params only when startWithdraw is called with
     * type 1.
     */
    private var payType = 2

    /**
     * Set from the gold dialog's dismiss result and read when the activity's dialog LiveData
     * fires, to decide whether GoldCloseEvent is posted.
     */
    private var isGetGold = false
    /**
     * Mirrors the stored "KEY_AUTO_LOTTERY" flag and is refreshed only by refreshAutoLotteryIcon
     * and tryAutoLottery, so readers see the last refreshed value.
     */
    var isAutoLottery = false
        private set
    private var lotteryAdapter: LotteryAdapter? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set to 1 for result type 4 and 3 for type 3, then passed as the ad type when the gift
     * animation ends.
     */
    private var videoType = 0
    /**
     * Running sum of gold across this instance's dialogs, sent in GoldCloseEvent.
     */
    private var goldTotal = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.let {
            StatusBarUtils.setTranslucent(it)
            StatusBarUtils.setLightMode(it)
            StatusBarHelper.setPadding(mDatabind.flStatusBar, StatusBarUtils.getHeight(it))
        }
        // 加载初始数据
        mViewModel.loadData("0", "1")
        loadBottomAd()
        refreshAutoLotteryIcon()

        // 列表点击事件
        mDatabind.lotteryList.setOnItemClickListener { parent, view, position, id ->
            Log.e("DevLog", "点击position:$position")
            // Only the centre cell of the nine (position 4) starts a draw, passed as isAuto true,
            // so with cxjdj_num 0 startLottery requests nothing.
            if (ClickUtils.isAllowClick() &&
                !mViewModel.isLotteryRunning() &&
                position == 4
            ) {
                startLottery(true)
            }
        }
        mDatabind.startIv.throttleClick {
            // 启动抽奖
            if (ClickUtils.isAllowClick()) {
                if (mViewModel.isLotteryRunning()) return@throttleClick
                // startLottery reads fields of the loaded data, so a tap before loading is
                // ignored.
                mViewModel.lotteryLiveData().value ?: return@throttleClick
                startLottery(false)
            }
        }
        // 自动抽奖按钮
        mDatabind.btnAutoLottery.setOnClickListener {
            // Writes the inverted flag first; refreshAutoLotteryIcon then re-reads it, so the
            // field and the icon both follow the stored value.
            SpHelper.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery)
            refreshAutoLotteryIcon()

            Log.e("666666", "isAutoLottery:$isAutoLottery")
            Log.e("666666", "isLotteryRunning:${mViewModel.isLotteryRunning()}")
            // 如果开启了自动，且当前没在转，就尝试触发一次
            if (isAutoLottery && !mViewModel.isLotteryRunning()) {
                tryAutoLottery()
            }
        }
        // 关闭按钮
        mDatabind.btnClose.setOnClickListener {
            // Releases view model resources before the activity closes.
            mViewModel.release()
            activity?.finish()
        }
        (activity as BaseReplaceFragmentActivity).dialogLiveData().observe(this) {
            AppNavigator.instance.showHomeDialog(activity)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.lotteryLiveData().observe(this) { bean ->
            updateLotteryUi(bean)
            // A new adapter replaces the old one on each emission.
            setupLotteryList(bean.list!!)
            val textList = mutableListOf<String>()
            // Each lunbo entry's text becomes one marquee line; the marquee is hidden when there
            // are none.
            bean.lunbo!!.forEach { textList.add(it.text!!) }
            mDatabind.marqueeContainer.visibility = if(textList.isNotEmpty())View.VISIBLE else View.GONE
            if (textList.isNotEmpty()){
                mDatabind.marquee.setData(textList)
            }
            // 初始进入是否自动抽奖
            if (!mViewModel.checkTask(requireActivity())) {
                tryAutoLottery()
            }
        }
        mViewModel.goldLiveData().observe(this) { finish ->
            // 抽奖结束，按结果类型展示奖励
            if (finish == true) {
                // A true value marks the end of a spin, so the start button is shown again.
                mDatabind.startIv.visibility = View.VISIBLE
                val type = mViewModel.resultLiveData().value?.type
                // 金币
                if (type == 1) {
                    showGoldDialog(mViewModel.resultLiveData().value?.gold.toString(), "")
                }
                // 提现
                else if (type == 2) {
                    showWithdrawMoneyDialog(mViewModel.resultLiveData().value?.tixian_gui_ze?.money.toString())
                }
                // 幸运礼包
                else if (type == 3 || type == 4) {
                    Log.e("DevLog", "幸运礼包-后台返回-type:$type")
                    // Maps result type 4 to 1 and type 3 to 3; playGiftAnimation reads this value
                    // when the animation ends.
                    videoType = if(type == 4) 1 else 3
                    Log.e("DevLog", "幸运礼包--videoType:$videoType")
                    playGiftAnimation()
                }

                // Called after any result type, including unknown ones, once the matching dialog
                // or animation has started.
                mViewModel.finishLottery()
            }
        }
        mViewModel.configLiveData().observe(this) {
            updateLotteryUi(it)
        }
        mViewModel.adapterLiveData().observe(this) { finish ->
            lotteryAdapter?.notifyDataSetChanged()
        }
        // 弹窗关闭
        mViewModel.dismissLiveData().observe(this) {
            if (it == true) {
                // A dismissal reported by the view model chains the next auto draw.
                tryAutoLottery()
            }
        }
        // 提现成功
        mViewModel.withdrawLiveData().observe(this) {
            val money = mViewModel.withdrawData()?.money.toString()
            // The pay type comes from the view model's withdraw info and must be non-null here.
            showWithdrawSuccessDialog(money, mViewModel.withdrawInfoBean()?.pay_type!!)
        }

        // 每日任务
        mViewModel.dailyTaskLiveData().observe(this) { result ->
            if (!mActivity.isDestroyed && result != null) {
                val task = result.xjdrwtx
                if (task != null) {
                    val finishNum = task.finish_num
                    // Example: finish_num 3, need_num 3 and is_tx false shows the toast after 500
                    // ms; finish_num 0 never does, even if need_num is 0.
                    if (finishNum > 0 && finishNum == task.need_num && !task.is_tx) {
                        mDatabind.root.postDelayed({
                            ToastHelper.show("恭喜完成提现任务！\n返回每日任务列表可领取提现奖励")
                        }, 500L)
                    }
                }
            }
        }
        (activity as BaseReplaceFragmentActivity).dialogLiveData().observe(this) {
            Log.e("666666", "抽现金大奖-finish-isGetGold:$isGetGold")
            if (isGetGold) {
                EventBus.getDefault().post(GoldCloseEvent("抽现金大奖金币弹窗", true, goldTotal))
            }
            mViewModel.release()
            // 按配置决定是否触发广告：1 只触发一次，2 每次触发
            val cddnType = AppConfig.appConfigBean.ad_cddn_list?.cddn_ad_ccxjdjymfhcdy ?: 0
            if (cddnType == 1 && !adShown) {
                adShown = true
                AdEvent.adTriggerLiveData().value = true
            } else if (cddnType == 2) {
                AdEvent.adTriggerLiveData().value = true
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_nine_lottery

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
    }

    fun showGoldDialog(gold: String?, did: String) {
        // Gold is added before the click guard, so a suppressed dialog still counts. "50" adds 50,
        // while null or "abc" adds 0.
        goldTotal += (gold ?: "0").toIntOrNull() ?: 0
        if (!ClickUtils.isAllowClick()) return
        NineLotteryGoldDialogFragment.newInstance().apply {
            setGoldData(
                gold,
                RefreshHomeEvent.POSITION_NINE_LOTTERY,
                false,
                "抽现金大奖金币弹窗",
                did
            )
            // Records whether collection succeeded, then chains the next auto draw.
            setOnDismiss { type, isSuccess ->
                isGetGold = isSuccess
                Log.e("666666", "OnGoldDismiss:${isSuccess}")
                tryAutoLottery()
            }
        }.show(childFragmentManager, TAG)
    }

    private fun startWithdraw(bean: WithdrawInfoData?, type: Int) {
        mViewModel.setWithdrawData(bean)
        // Elvis binds tighter than >=, so money 0.5 enables withdrawal, while 0.2 or null (treated
        // as 0) disables it.
        mViewModel.setWithdrawEnabled(mViewModel.withdrawData()?.money?.toFloat() ?: 0f >= 0.3)
        // Converts the bean to WithdrawInfoBean by a JSON round trip, which carries over the
        // fields whose names match.
        val params = JsonUtils.fromJson(
            JsonUtils.toJson(bean), WithdrawInfoBean::class.java
        )
        // Only type 1, used by the withdraw prompt, overrides pay_type with payType.
        if(type == 1 && params != null){
            params.pay_type = payType
        }
        params?.apply {
            user_money = money
        }
        Log.e("DevLog", "txInfo:${JsonUtils.toJson(params)}")
        Log.e("DevLog", "提现参数:${JsonUtils.toJson(params)}")
        mViewModel.withdraw(requireActivity(), params!!, type)
    }
    private fun loadBottomAd() {
        // No banner is requested when ads are disabled.
        if (AppDimension.instance.isAdDisabled()) {
            return
        }
        val adPresenter = AdPresenter(requireActivity())
        adPresenter.setAdType(1, "抽现金大奖底部")
        adPresenter.loadBanner(
            adContainer = mDatabind.adContainer,
            activity = requireActivity()
        )
    }
    private fun showWithdrawMoneyDialog(money: String) {
        HomeRandomTxDialog.show(
            activity = mActivity,
            money = money
        ) { type ->
            if (type == 1) {
                // Only callback type 1 starts a withdrawal, using the result's tixian_gui_ze.
                startWithdraw(mViewModel.resultLiveData().value?.tixian_gui_ze, 1)
            }
        }
    }
    private fun startLottery(isAuto: Boolean) {
        val lotteryData: NineLotteryBean? = mViewModel.lotteryLiveData().value
        val adType: Int? = lotteryData?.lingqu_ad_type
        val cxjdNum: Int? = lotteryData?.cxjdj_num
        // Decision order: cxjdj_num above 0 calls requestCxjdj whether or not the draw is
        // automatic. With no draws left, a manual tap uses requestLottery with 20081 when
        // lingqu_ad_type is above 0, and requestFreeLottery otherwise. An automatic call does
        // nothing.
        if (cxjdNum!! > 0) {
            mViewModel.requestCxjdj()
        } else if (!isAuto) {
            if (adType!! > 0) { // 看广告后抽奖
                mViewModel.requestLottery(
                    requireActivity(),
                    20081, adType
                ) {}
            } else {
                mViewModel.requestFreeLottery()
            }
        }
    }
    private fun refreshAutoLotteryIcon() {
        // Defaults to true, so auto drawing is on until the user turns it off.
        isAutoLottery = SpHelper.getBoolean("KEY_AUTO_LOTTERY", true)
        val resId =
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        mDatabind.ivAutoLottery.setImageResource(resId)
    }
    private fun updateLotteryUi(bean: NineLotteryBean) {
        mDatabind.tvCxjdjNum.text = bean.cxjdj_num.toString()
        mDatabind.tvLimitAd.text = "限时+${bean.lingqu_ad_num}"
        // The limited-time ad label shows only when no draws remain.
        mDatabind.tvLimitAd.visibility =
            if (bean.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        if ((bean.cxjdj_num ?: 0) > 0) {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        } else {
            val iconId =
                if ((bean.lingqu_ad_type ?: 0) in 1..2)
                    R.mipmap.circle_lottery_btn_ad
                else R.mipmap.circle_lottery_btn
            mDatabind.startIv.setImageResource(iconId)
        }
    }
    private fun showWithdrawSuccessDialog(money: String, payType: Int) {
        NewTwoWithdrawSuccessDialog.show(requireActivity(), money, 0, 4, payType) {
            // Closing the success dialog chains the next auto draw.
            tryAutoLottery()
        }
    }
    private fun setupLotteryList(list: List<LotteryData>) {
        lotteryAdapter = LotteryAdapter(context, list)
        mDatabind.lotteryList.adapter = lotteryAdapter
    }
    private fun tryAutoLottery() {
        // Re-reads the stored flag so a toggle made since the last refresh takes effect.
        isAutoLottery = SpHelper.getBoolean("KEY_AUTO_LOTTERY", true)
        val config = mViewModel.lotteryLiveData().value
        val cxjdNum = config?.cxjdj_num
        // Because startLottery then runs with isAuto true and cxjdj_num above 0, this path always
        // calls requestCxjdj.
        if (isAutoLottery && cxjdNum!! > 0) {
            startLottery(isAuto = true)
        }
    }

    companion object {
        /**
         * Shared by every instance of the fragment for the life of the process.
         */
        private var adShown = false
    }

    /**
     * 播放礼包动画
     */
    private fun playGiftAnimation() {
        // The previous animation and its listener are dropped before the new asset is set and played again.
        mDatabind.giftAnim.cancelAnimation()
        mDatabind.giftAnim.removeAllAnimatorListeners()
        mDatabind.giftAnim.clearAnimation()
        // The mask covers the screen while the gift plays and is hidden at the end.
        mDatabind.giftMask.visibility = View.VISIBLE
        mDatabind.giftAnim.setImageAssetsFolder("giftlottery")
        mDatabind.giftAnim.setAnimation("gift_lottery.json")
        mDatabind.giftAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                Log.e("DevLog", "礼包动画结束----")
                // Only when canRun allows does the mask hide and the lottery with 20080 and
                // videoType get requested.
                if (ClickUtils.canRun()) {
                    mDatabind.giftMask.visibility = View.GONE
                    Log.e("DevLog", "展示视频----:${getVideoType()}")
                    mViewModel.requestLottery(
                        requireActivity(),
                        20080, getVideoType()
                    ) {}
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        mDatabind.giftAnim.playAnimation()
    }

    /**
     * Returns the value set in the goldLiveData observer, which is read when the gift animation
     * ends.
     */
    fun getVideoType() = videoType
}
