/*
 * Typed access to the app's private "app_sp" preferences, looked up from the app context on each
 * use; writes go through apply.
 */
package unnamed

import android.content.Context
import com.garrilix.common.app.AppDimension

/** The app's shared preferences, typed values. */
object SpHelper {
    private val sp get() = AppDimension.context.getSharedPreferences("app_sp", Context.MODE_PRIVATE)

    /**
     * The cast is unchecked, so a value of another type passes here and fails only where it is
     * used as T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = (sp.all[key] as T?) ?: default

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }
}
