package unnamed

import android.content.Context
import com.garrilix.common.app.AppDimension

/** The app's shared preferences, string values. */
object SpUtils {
    private val sp get() = AppDimension.context.getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    /** The saved value, or "" when none. */
    fun getString(key: String): String = sp.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }
}
