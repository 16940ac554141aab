/*
 * Converts to and from JSON with the repository's shared Gson.
 */
package unnamed

import com.garrilix.common.network.ApiRepository

object JsonUtils {
    private val gson get() = ApiRepository.gson

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String, cls: Class<T>): T? = gson.fromJson(json, cls)
}
