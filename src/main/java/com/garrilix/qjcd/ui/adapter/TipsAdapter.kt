/*
 * Binds each HealthTips row's content and a star icon whose state follows quoteId. The fl_collect
 * area is registered as a child click view, so the host receives its clicks through the item-child
 * click listener.
 */
package com.garrilix.qjcd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.cd.R
import com.common.cd.databinding.ItemTipsBinding
import com.garrilix.common.bean.HealthTips
import me.hgj.jetpackmvvm.ext.view.gone

class TipsAdapter : BaseQuickAdapter<HealthTips, BaseDataBindingHolder<ItemTipsBinding>>(
        R.layout.item_tips
) {

    init {
        // Clicks on fl_collect reach the listener set with setOnItemChildClickListener rather than
        // the plain item click listener.
        addChildClickViewIds(R.id.fl_collect)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemTipsBinding>, item: HealthTips) {
        with(holder.dataBinding) {
            // The next button is hidden in every list row.
            this?.shapeTextView?.gone()
            this?.textView?.text = item.content
            // A non-zero quoteId marks the tip as collected and shows the selected star. A quoteId
            // of 0 shows the plain star.
            if (0 != item.quoteId) {
                this?.imageView?.setImageResource(R.mipmap.icon_wujiaox_select)
            } else {
                this?.imageView?.setImageResource(R.mipmap.icon_wujiaox)
            }
        }
    }
}
