/*
 * Shows a list of wallpapers as full pages, one per swipe, starting at a given index, and lets the
 * user download an image, report it, or toggle full-screen mode for every page at once. The list,
 * start index and report URL arrive as fragment arguments; the view model supplies the ids already
 * downloaded, which mark matching items before the adapter is filled. A download tap stores the
 * item's id, image URL and index in fields, checks the media-read permission and, once granted,
 * runs one download at a time, marking the item on success.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupList
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentWallpaperDetailBinding
import com.garrilix.walk.home.activity.WebReportActivity
import com.garrilix.walk.home.adapter.WallpaperDetailAdapter
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel
import unnamed.DownloadListener
import unnamed.ImageDownloader
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper

class WallpaperDetailFragment : BaseDbFragment<WallpaperDetailViewModel, FragmentWallpaperDetailBinding>() {

    companion object {
        /**
         * Packs the three values under the keys that initView reads back; the list goes in as
         * Serializable, so its items must be serializable too.
         */
        fun newInstance(
            position: Int,
            reportUrl: String,
            wallpaperList: ArrayList<WallpaperListModel.Result.MyList>
        ): WallpaperDetailFragment {
            val fragment = WallpaperDetailFragment()
            val args = Bundle()
            args.putInt("POSITION", position)
            args.putString("REPORT_URL", reportUrl)
            args.putSerializable("WALLPAPER_LIST", wallpaperList)
            fragment.arguments = args
            return fragment
        }
    }

    private var initialPosition = 0
    private var reportUrl: String = ""
    /**
     * Kept as the fragment's own copy: the downloaded-ids observer marks items in it, and every
     * adapter refresh reloads it.
     */
    private var wallpaperList: ArrayList<WallpaperListModel.Result.MyList> = arrayListOf()
    private val wallpaperDetailAdapter: WallpaperDetailAdapter by lazy {
        WallpaperDetailAdapter()
    }
    /**
     * Created once per fragment rather than inflated, so the same view and its adapter are reused
     * when the fragment's view is rebuilt.
     */
    private val rvWallpaper: RecyclerView by lazy { RecyclerView(mActivity) }
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * currentId, position and currentImageUrl are written by the download click before the
     * permission check, because startDownload may run later from the permission callback and reads
     * them then.
     */
    private var currentId = ""
    private var position = 0
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set before the download starts and cleared in both callbacks; while true, further download
     * taps only show a tip.
     */
    private var isDownloading = false

    @SuppressLint("NotifyDataSetChanged")
    private fun startDownload() {
        ToastHelper.showToast("开始下载")
        isDownloading = true
        val downloader = ImageDownloader(mActivity)
        downloader.setUrl(currentImageUrl)
        downloader.start(object : DownloadListener {
            override fun onError() {
                isDownloading = false
                ToastHelper.showToast("下载失败")
            }

            override fun onSuccess() {
                mViewModel.addDownloaded(currentId)
                wallpaperDetailAdapter.data[position].isDownload = true
                wallpaperDetailAdapter.notifyDataSetChanged()
                isDownloading = false
                ToastHelper.showToast("下载成功，请到相册内查看")
            }
        })
    }

    /**
     * Replaces the adapter data with wallpaperList and jumps back to initialPosition, so each
     * refresh returns to the page the fragment opened on.
     */
    private fun updateAdapter() {
        wallpaperDetailAdapter.setList(wallpaperList)
        rvWallpaper.scrollToPosition(initialPosition)
    }

    private fun checkPermissionAndDownload() {
        // From API 33 media reads are granted as READ_MEDIA_IMAGES; READ_EXTERNAL_STORAGE no longer is.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        val state = ContextCompat.checkSelfPermission(
            mActivity,
            permission
        )
        // When not granted, the request result goes to the callback registered in initView, which
        // decides whether to download.
        if (state != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(arrayOf(permission))
        } else {
            startDownload()
        }
    }

    private var currentImageUrl = ""

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        rvWallpaper.setupList(
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
            wallpaperDetailAdapter,
            false
        )
        // The list outlives the view: a re-made view takes it from the old container first.
        (rvWallpaper.parent as? ViewGroup)?.removeView(rvWallpaper)
        mDatabind.flContainer.addView(rvWallpaper)
        // 整页吸附滑动
        snapHelper.attachToRecyclerView(rvWallpaper)
        // The adapter position from the click indexes adapter data directly; it is the same list
        // set by updateAdapter.
        wallpaperDetailAdapter.setOnItemChildClickListener { _, view, _position ->
            when (view.getId()) {
                R.id.llDownload -> {
                    // Items already flagged as downloaded are never fetched again; only the tip is
                    // shown.
                    if (wallpaperDetailAdapter.data[_position].isDownload) {
                        ToastHelper.showTip("该图片已下载，请到相册内查看")
                    } else {
                        if (isDownloading) {
                            ToastHelper.showTip("下载中，请稍后")
                            return@setOnItemChildClickListener
                        }
                        currentId = wallpaperDetailAdapter.data[_position].id
                        currentImageUrl = wallpaperDetailAdapter.data[_position].img
                        position = _position
                        checkPermissionAndDownload()
                    }
                }
                // Opens the report page with the fragment's report URL and the tapped item's id as
                // extras.
                R.id.ivReport -> {
                    currentId = wallpaperDetailAdapter.data[_position].id
                    val intent = Intent(this.activity, WebReportActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            "url" to reportUrl,
                            "id" to currentId
                        )
                    )
                    startActivity(intent)
                }

                R.id.ivWallpaperDetail -> {
                    // The new state is the opposite of the tapped item's flag and is copied to
                    // every item. For example, if all flags are false, one tap sets all to true
                    // and publishes true to showAllScreen, so every page changes together.
                    val visible = !wallpaperDetailAdapter.data[_position].isShowAllScreen
                    mViewModel.showAllScreen.value = visible
                    for (i in 0 until wallpaperDetailAdapter.data.size) {
                        wallpaperDetailAdapter.data[i].isShowAllScreen = visible
                    }
                    wallpaperDetailAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        mViewModel.downloadedIds.observe(viewLifecycleOwner) {
            // Compares every list item with every downloaded id, so an item is flagged if its id
            // appears anywhere in the emitted list; items not matched keep their current flag.
            for (i in 0 until wallpaperList.size) {
                for (j in 0 until it.size) {
                    if (wallpaperList[i].id == it[j])
                        wallpaperList[i].isDownload = true
                }
            }
            updateAdapter()
        }
        // Re-applies the list and the scroll to the start page without changing any item flags.
        mViewModel.refreshEvent.observe(viewLifecycleOwner) {
            updateAdapter()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        mDatabind.setClick(ClickProxy())
        StatusBarUtils.transparentStatusBar(mActivity)
        // Gives flTranslucent a height equal to the status bar, which is now transparent, so
        // layout below it starts under the bar.
        ViewHeightHelper.setViewHeight(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )
        // Without arguments the defaults stay: position 0, an empty report URL and an empty list.
        arguments?.let {
            initialPosition = it.getInt("POSITION", 0)
            reportUrl = it.getString("REPORT_URL", "")
            @Suppress("UNCHECKED_CAST")
            wallpaperList = it.getSerializable("WALLPAPER_LIST") as ArrayList<WallpaperListModel.Result.MyList>
        }
        // Starts loading the downloaded ids; the adapter is filled when the observer receives
        // them.
        mViewModel.loadDownloadedIds()
        initRecyclerView()

        mDatabind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // 所有请求的权限都已授予时才开始下载
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The list of granted permissions is compared in size with all results, so a single
            // denial shows the warning instead of downloading.
            val filterMap = it.filter { mutableEntry -> mutableEntry.value }
            val realPermissionList = filterMap.mapNotNull { mutableEntry -> mutableEntry.key }
            if (realPermissionList.size == it.size) {
                startDownload()
            } else {
                ToastHelper.showWarning("下载图片需要读取多媒体文件才能正常使用！")
            }
        }
    }

    inner class ClickProxy {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
