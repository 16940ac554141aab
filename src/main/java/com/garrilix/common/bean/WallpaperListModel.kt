package com.garrilix.common.bean

import java.io.Serializable

/** The wallpaper list; a screen is handed its items ([Result.MyList]) in its arguments. */
class WallpaperListModel {
    class Result {
        class MyList(
            var id: String = "",
            var img: String = "",
            var isDownload: Boolean = false,
            var isShowAllScreen: Boolean = false,
        ) : Serializable
    }
}
