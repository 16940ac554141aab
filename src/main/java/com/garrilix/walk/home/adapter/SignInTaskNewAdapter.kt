package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/** The days of the sign-in week: gold and day; today is named, days before it dimmed, the last day (type 1) set apart. */
class SignInTaskNewAdapter : BaseMultiItemQuickAdapter<SignInDataHomeBean.DailyGold, BaseViewHolder>() {
    init {
        addItemType(0, R.layout.item_sign_in_day)
        addItemType(1, R.layout.item_sign_in_day)
    }

    override fun convert(holder: BaseViewHolder, item: SignInDataHomeBean.DailyGold) {
        holder.setText(R.id.tvGold, item.gold.toString())
            .setText(R.id.tvDay, if (item.day == item.todayDay) "今天" else "第${item.day}天")
        holder.itemView.alpha = if (item.day < item.todayDay) 0.5f else 1f
        if (item.itemType == 1) holder.itemView.setBackgroundColor(0xFFFFD54F.toInt())
    }
}
