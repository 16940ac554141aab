/*
 * Shows one health tip from TipsViewModel, with a star that collects or uncollects it and a button
 * that fetches another tip. The tips LiveData drives the text, and isCollected drives the star
 * icon. An EventBus subscription receives HealthTips posted by the list screen and syncs the star
 * when the event's content matches the shown tip. It registers in initView and unregisters in
 * onDestroy.
 */
package com.garrilix.qjcd.ui.fragment

import android.os.Bundle
import android.view.View
import com.common.cd.R
import com.common.cd.databinding.FragmentTipsBinding
import com.garrilix.common.bean.HealthTips
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.qjcd.viewmodel.TipsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TipsFragment : BaseDbFragment<TipsViewModel, FragmentTipsBinding>() {

    private fun requestTips() {
        mViewModel.fetchTips()
    }

    private fun onQuoteChanged(quote: Boolean) {
        if (quote) {
            mDatabind.itemTips.imageView.setImageResource(R.mipmap.icon_wujiaox_select)
        } else {
            mDatabind.itemTips.imageView.setImageResource(R.mipmap.icon_wujiaox)
        }
    }

    private fun collectTip() {
        // The tip is collected by its content text. If no tip is loaded yet, an empty string is
        // sent.
        mViewModel.collectTips(mViewModel.tips.value?.content.orEmpty())
    }

    private fun onTipsChanged(healthTips: HealthTips) {
        mDatabind.itemTips.textView.text = healthTips.content
    }

    private fun onQuoteToggle() {
        // A quoteId of 0 means not yet collected, so the click collects. Any other value cancels
        // using that id.
        if (mViewModel.tips.value?.quoteId == 0) {
            collectTip()
        } else {
            cancelQuote()
        }
    }

    private fun onQuoteClick(view: View) {
        onQuoteToggle()
    }

    private fun cancelQuote() {
        mViewModel.unCollectTips(mViewModel.tips.value?.quoteId.toString())
    }

    private fun onRefreshClick(view: View) {
        requestTips()
    }

    override fun initData() {
        super.initData()
        mViewModel.fetchTips()
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers are tied to the view lifecycle, so updates stop once the view is
        // destroyed.
        mViewModel.tips.observe(viewLifecycleOwner, this::onTipsChanged)
        mViewModel.isCollected.observe(viewLifecycleOwner, this::onQuoteChanged)
        mDatabind.itemTips.imageView.setOnClickListener(this::onQuoteClick)
        mDatabind.itemTips.shapeTextView.setOnClickListener(this::onRefreshClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = OpenListHandler()
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHealthTipsEvent(event: HealthTips) {
        // Events that arrive once isPageDestroyed reports true are ignored.
        if (isPageDestroyed()) return
        // Tips are matched by content, not identity. quoteId is changed on the existing object
        // without re-emitting tips, and setting isCollected triggers onQuoteChanged to redraw the
        // star.
        if (mViewModel.tips.value?.content == event.content) {
            mViewModel.tips.value?.quoteId = event.quoteId
            mViewModel.isCollected.value = event.quoteId != 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    inner class OpenListHandler {
        /**
         * Opens the collected-tips list in a separate BaseReplaceFragmentActivity.
         */
        fun openList() {
            BaseReplaceFragmentActivity.start(TipsListFragment(), mActivity)
        }
    }
}
