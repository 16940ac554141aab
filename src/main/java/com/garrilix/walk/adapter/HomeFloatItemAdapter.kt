/*
 * Binds each floating home task to a list row: an icon, a title, HTML content, a finished/needed
 * count, a percentage progress bar, and a button whose background and enabled state follow the
 * task's status.
 */
package com.garrilix.walk.adapter

import android.text.Html
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemDialogHomeFloatBinding
import unnamed.ImageLoader

class HomeFloatItemAdapter : BaseQuickAdapter<HomeFloatItemBean, BaseDataBindingHolder<ItemDialogHomeFloatBinding>>(R.layout.item_dialog_home_float) {
    override fun convert(holder: BaseDataBindingHolder<ItemDialogHomeFloatBinding>, item: HomeFloatItemBean) {
        holder.dataBinding?.apply {
            ImageLoader.loadImage(context,item.icon ?: "",itemCoverIv)
           titleTv.text = item.title

            contentTv.text = Html.fromHtml(item.content)

            // A null or non-positive finishNum is shown as 0, so 2 of 5 reads "2/5" and -1 of 5
            // reads "0/5".
            finishTv.text = "${if ((item.finishNum ?: 0) > 0) item.finishNum else 0}/${item.needNum}"

            btnTv.text = item.btnContent

            // Reset to 0 when needNum is null or 0, which avoids dividing by zero.
            if(item.needNum ?: 0 > 0){
                // Multiplying by 1f makes the division floating point before truncation, so 3 of 8
                // gives 37.5, which is stored as 37.
                progressBar.progress = (((item.finishNum ?: 0) * 100 * 1f) / item.needNum!!).toInt()
            } else progressBar.progress = 0

            // Statuses 0 and 1 keep the button clickable with different backgrounds, and 2 hides
            // the content and disables the button. Any other value sets none of these, so the
            // recycled row keeps its previous state.
            when(item.status){
                0 ->{
                    contentTv.visibility = View.VISIBLE
                    btnTv.setBackgroundResource(R.mipmap.home_float_task_to_finish)
                    btnTv.isEnabled = true
                }
                1 ->{
                    contentTv.visibility = View.VISIBLE
                    btnTv.setBackgroundResource(R.mipmap.home_float_task_withdraw)
                    btnTv.isEnabled =true
                }
                2 ->{
                    contentTv.visibility = View.GONE
                    btnTv.setBackgroundResource(R.mipmap.home_float_task_tomorrow)
                    btnTv.isEnabled = false
                }
            }
        }

    }
}
