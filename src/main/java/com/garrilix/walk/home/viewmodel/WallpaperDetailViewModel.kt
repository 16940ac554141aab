package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.JsonUtils
import unnamed.SpUtils

/** The wallpaper screen's state: the ids downloaded on this device (kept in the preferences) and full-screen mode. */
class WallpaperDetailViewModel : BaseViewModel() {
    val downloadedIds = MutableLiveData<List<String>>()
    /** Asks the screen to redraw its list. */
    val refreshEvent = MutableLiveData<Boolean>()
    val showAllScreen = MutableLiveData(false)

    fun loadDownloadedIds() {
        downloadedIds.value = savedIds()
    }

    fun addDownloaded(id: String) {
        SpUtils.putString(KEY, JsonUtils.toJson((savedIds() + id).distinct()))
    }

    private fun savedIds(): List<String> =
        JsonUtils.fromJson(SpUtils.getString(KEY), Array<String>::class.java)?.toList() ?: emptyList()

    private companion object {
        const val KEY = "wallpaper_downloaded_ids"
    }
}
