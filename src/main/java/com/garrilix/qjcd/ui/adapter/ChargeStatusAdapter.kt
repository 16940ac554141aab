/*
 * Binds each ChargeStatus name and description into a row, and hides the divider line under the
 * last row.
 */
package com.garrilix.qjcd.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.common.cd.R
import com.common.cd.databinding.ItemChargeStatusBinding
import com.garrilix.common.bean.ChargeStatus
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class ChargeStatusAdapter : BaseQuickAdapter<ChargeStatus, BaseDataBindingHolder<ItemChargeStatusBinding>>(
        R.layout.item_charge_status
) {

    override fun convert(holder: BaseDataBindingHolder<ItemChargeStatusBinding>, item: ChargeStatus) {
        // dataBinding may be null. Every access is null-safe, so a row without a binding is left
        // unbound.
        with(holder.dataBinding) {
            this?.tvTitle?.text = item.name
            this?.tvDesc?.text = item.desc
            // no divider below the last item
            if (holder.layoutPosition == (holder.bindingAdapter?.itemCount ?: 0) - 1) {
                this?.line?.gone()
            } else {
                this?.line?.visible()
            }
        }
    }
}
