package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.ApiRepository

/** The app's configuration, loaded from the backend at start. */
object AppConfig {
    var appConfigBean: AppConfigBean = AppConfigBean()

    fun load() {
        ApiRepository.create(this).getAppConfig { data -> if (data != null) appConfigBean = data }
    }
}
