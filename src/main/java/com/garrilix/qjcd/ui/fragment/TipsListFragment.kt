/*
 * Lists the user's collected tips from collectList and shows an empty-state text when none exist.
 * Tapping a row's fl_collect area makes that tip the view model's current tip and toggles its
 * collected state. When isCollected changes, the current tip is posted over EventBus so
 * TipsFragment can sync its star, and the tapped row is redrawn. selectedPosition links the tap to
 * that redraw.
 */
package com.garrilix.qjcd.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.cd.databinding.FragmentTipsListBinding
import com.garrilix.common.bean.HealthTips
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.qjcd.ui.adapter.TipsAdapter
import com.garrilix.qjcd.viewmodel.TipsViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.DensityUtils
import unnamed.StatusBarUtils

class TipsListFragment : BaseDbFragment<TipsViewModel, FragmentTipsListBinding>() {
    /**
     * Position of the last tapped row, used to redraw only that row; it starts at 0.
     */
    private var selectedPosition = 0

    /**
     * Adds 15dp above the first row and 15dp below every row, so the gap is the same between rows
     * and at the list edges.
     */
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = DensityUtils.dp2px(15.0f)
            }
            outRect.bottom = DensityUtils.dp2px(15.0f)
        }
    }

    private fun onListChanged(list: List<HealthTips>) {
        tipsAdapter.setList(list)
        if (list.isEmpty()) {
            mDatabind.tvEmpty.visible()
        } else mDatabind.tvEmpty.gone()
    }

    private fun collectTip() {
        mViewModel.collectTips(mViewModel.tips.value?.content.orEmpty())
    }

    private fun cancelQuote() {
        mViewModel.unCollectTips(mViewModel.tips.value?.quoteId.toString())
    }

    private fun onItemSelected(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
    ) {
        selectedPosition = position
        // The current tip becomes the same object held in the adapter's data. Any quoteId change
        // made on it therefore shows in the row once that row is rebound.
        mViewModel.tips.value = adapter.data[position] as HealthTips
        // Must run after tips is set, because collectTip and cancelQuote both read tips.value.
        onQuoteToggle()
    }

    private fun onQuoteToggle() {
        if (mViewModel.tips.value?.quoteId == 0) {
            collectTip()
        } else {
            cancelQuote()
        }
    }

    private fun onQuoteChanged(b: Boolean) {
        // Posts the current tip, whatever the Boolean value; TipsFragment applies it only if the
        // content matches its shown tip.
        EventBus.getDefault().post(mViewModel.tips.value)
        // Rebinds the tapped row so TipsAdapter redraws the star from the updated quoteId.
        tipsAdapter.notifyItemChanged(selectedPosition)
    }

    private val tipsAdapter by lazy { TipsAdapter() }

    override fun createObserver() {
        super.createObserver()
        // Fires only for fl_collect, the child view that TipsAdapter registers.
        tipsAdapter.setOnItemChildClickListener(this::onItemSelected)
        mViewModel.collectList.observe(viewLifecycleOwner, this::onListChanged)
        mViewModel.isCollected.observe(viewLifecycleOwner, this::onQuoteChanged)
    }

    override fun initData() {
        super.initData()
        // Loads the collected list; onListChanged fills the adapter and toggles the empty text.
        mViewModel.fetchCollectList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarTransparent(mActivity)
        // The close handler is bound through data binding and finishes the host activity.
        mDatabind.click = CloseHandler()
        mDatabind.rclData.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.rclData.addItemDecoration(SpacingItemDecoration())
        mDatabind.rclData.adapter = tipsAdapter
    }

    inner class CloseHandler {
        fun closeScreen() {
            mActivity.finish()
        }
    }
}
