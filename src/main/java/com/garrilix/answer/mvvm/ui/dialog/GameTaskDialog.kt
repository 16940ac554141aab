/*
 * Shows a bottom popup listing game tasks under two tabs, type 1 and type 2, and loads them
 * through the shared view model, which also keeps each tab's list in mVm.taskMap keyed by type.
 * onCreate binds the layout, sets up the list and observers, then requests the current tab. onShow
 * and switchTaskType either request again or replay the cached list into taskResult. Task buttons
 * hand off to a callback or request a reward, and the reward observer marks that row received in
 * both the adapter and the cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppDimension
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Refreshable
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * 游戏任务弹窗
 */

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) :
    BottomPopupView(mContext),
    Refreshable {
    /**
     * Makes the next onShow reload; starts true and is set again after leaving for sign-in or when
     * any listed task still has status 0.
     */
    private var shouldRefresh: Boolean = true

    /**
     * Set in onShow when the other tab's cached tasks include status 0; the next switch to that
     * tab reloads instead of replaying the cache, and both flags are cleared together.
     */
    private var typeOneNeedsRefresh: Boolean = false
    private var typeTwoNeedsRefresh: Boolean = false

    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * Row whose reward was last requested; the rewardResult observer updates this bean and
     * position.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition: Int = -1

    private var binding: DialogGameTaskBinding? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_game_task


    override fun onCreate() {
        super.onCreate()
        // type starts at 1, so the first load in onCreate requests tab 1.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            lifecycleOwner = this@GameTaskDialog
            type = 1
            viewModel = mVm
            clickHandler = TabClickHandler()
            refreshLayout.setOnRefreshListener {
                getData()
                // The spinner is normally cleared by the taskResult observer; this clears it after
                // 4000 ms in any case.
                root.postDelayed({ refreshLayout.isRefreshing = false }, 4000)
            }
        }
        setupRecyclerView()
        observeViewModel()
        getData()
    }

    override fun refreshData() {
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Unfinished tasks may have progressed while the popup was hidden, e.g. statuses [2, 0]
        // trigger a reload.
        if (gameTaskAdapter.data.any { it.status == 0 }) {
            shouldRefresh = true
        }
        if (shouldRefresh) {
            shouldRefresh = false
            getData()
        }
        // 另一个类型有未完成任务时, 切换过去需要重新请求
        val noUseType = if (binding?.type == 1) 2 else 1
        // Only the tab not shown is checked: showing tab 1 with a status-0 task in taskMap[2] sets
        // typeTwoNeedsRefresh.
        if (mVm.taskMap.isNotEmpty()) {
            val needType = if (mVm.taskMap[noUseType]?.any { it.status == 0 } == true)
                noUseType
            else
                -1
            when (needType) {
                1 -> typeOneNeedsRefresh = true
                2 -> typeTwoNeedsRefresh = true
            }
        }
    }


    /**
     * 获取数据
     */
    private fun getData() = mVm.loadTasks(binding?.type.toString())


    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(8), 0, false))
            adapter = gameTaskAdapter
        }
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        // Taps rejected by ClickUtils.isSingleClick are ignored.
        gameTaskAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickUtils.isSingleClick()) return@setOnItemChildClickListener
            val item = gameTaskAdapter.getItem(position)
            when (view.id) {
                R.id.stv_btn -> {
                    // Status 0 (unfinished) dismisses and routes by task type: 2, 4 and 7 to
                    // answering, 8 to withdraw, 1 to sign-in; other types do nothing. Status 1
                    // requests the reward; other statuses are ignored.
                    when (item?.status) {
                        0 -> when (item.type) {
                            2, 4, 7 -> {
                                dismiss()
                                goAnswerListener()
                            }

                            8 -> {
                                dismiss()
                                goAnswerWithdraw()
                            }

                            1 -> {
                                dismiss()
                                shouldRefresh = true
                                goSignInListener()
                            }
                        }

                        1 -> {
                            //点击领取奖励
                            selectedTask = gameTaskAdapter.getItem(position)
                            // Kept so the reward observer updates the same row in the adapter and
                            // in taskMap.
                            selectedPosition = position
                            EventTracker.getInstance().onEvent(AppDimension.PAGE_NAME, "cgtasklist_dlqbutton_click")
                            mVm.receiveReward(selectedTask?.id.toString())
                        }
                    }
                }
            }
        }
    }


    private fun observeViewModel() {
        // 观察任务加载 LiveData
        mVm.taskResult.observe(this) { result ->
            binding?.refreshLayout?.isRefreshing = false
            binding?.result = result
            // Every result stops the spinner and is bound to the layout. SUCCESS caches the list
            // under the tab shown and displays it. EMPTY shows the cached list for that tab if it
            // has one; otherwise the list is left unchanged.
            when (result.status) {
                Status.SUCCESS -> {
                    binding?.recyclerView?.visible()
                    val taskList = result.data?.taskList
                    mVm.taskMap[binding?.type] = taskList
                    gameTaskAdapter.setList(result.data?.taskList)
                }

                Status.EMPTY -> {
                    val taskList = mVm.taskMap[binding?.type]
                    if (!taskList.isNullOrEmpty()) {
                        gameTaskAdapter.setList(mVm.taskMap[binding?.type])
                        binding?.recyclerView?.visible()
                    }
                }

                else -> {}
            }
        }
        // 观察领取奖励 LiveData
        mVm.rewardResult.observe(this) { rewardResult ->
            if (rewardResult == null) return@observe
            // Status 2 marks the reward received; the cached copy is updated too, so replaying the
            // tab later shows it as received.
            selectedTask?.status = 2
            mVm.taskMap[binding?.type]?.get(selectedPosition)?.status = 2
            gameTaskAdapter.setData(selectedPosition, selectedTask!!)
            // Cleared so the null check skips this value if LiveData delivers it again to an
            // observer.
            mVm.rewardResult.value = null
            ToastHelper.show("恭喜您领了${rewardResult.red}元")
            // Closes the popup only when no status-1 task remains, e.g. statuses [2, 1] keep it
            // open and pass false.
            val allReceived = gameTaskAdapter.data.none { it.status == 1 }
            if (allReceived) {
                dismiss()
                takeSuccessListener(true)
            } else {
                takeSuccessListener(false)
            }
        }
    }


    /**
     * 顶部tab切换
     */
    private fun switchTaskType(type: Int) {
        // Tapping the tab already shown does nothing.
        if (binding?.type == type) return
        binding?.type = type
        if ((type == 1 && typeOneNeedsRefresh) || (type == 2 && typeTwoNeedsRefresh)) {
            typeOneNeedsRefresh = false
            typeTwoNeedsRefresh = false
            getData()
            return
        }

        val taskList = mVm.taskMap[type]
        if (!taskList.isNullOrEmpty()) {
            // The cached list is pushed through taskResult so the same observer renders it.
            mVm.taskResult.value = Resource.success(GameTaskBean.Result(taskList = taskList))
        } else {
            // 新类型,先隐藏列表
            binding?.recyclerView?.gone()
            getData()
        }
    }



    /**
     * Bound to the layout as clickHandler; each method switches to tab 1 or tab 2.
     */
    inner class TabClickHandler {
        fun onTypeOneClick() = switchTaskType(1)
        fun onTypeTwoClick() = switchTaskType(2)
    }
}
