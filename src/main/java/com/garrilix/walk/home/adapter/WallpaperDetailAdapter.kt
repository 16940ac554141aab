/*
 * Binds wallpaper items to a full-page layout; the download label, report icon and image report
 * child clicks to the adapter's listener.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R
import unnamed.ImageLoader

/** Full-page wallpapers; report and download are hidden in full-screen mode. */
class WallpaperDetailAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper_detail) {

    init {
        addChildClickViewIds(R.id.llDownload, R.id.ivReport, R.id.ivWallpaperDetail)
    }

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        // The label shows 已下载 once the item is downloaded, otherwise 下载; download and report are
        // hidden while the item is in full-screen mode.
        holder.setText(R.id.llDownload, if (item.isDownload) "已下载" else "下载")
            .setGone(R.id.llDownload, item.isShowAllScreen)
            .setGone(R.id.ivReport, item.isShowAllScreen)
        val image = holder.getView<ImageView>(R.id.ivWallpaperDetail)
        // The image is loaded only when the view's tag is not already this item's img, so binding
        // the same item again does not reload it.
        if (image.tag != item.img) ImageLoader.loadImage(context, item.img, image)
    }
}
