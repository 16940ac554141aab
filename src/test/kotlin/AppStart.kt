import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer
import unnamed.AppConfig

/** The README's start command: runs the launcher activity with the backend stand-in and prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 3000
        while (AppConfig.appConfigBean.rta_money == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Screen: " + activity.supportFragmentManager.fragments.first().javaClass.simpleName)
        texts(activity.window.decorView).forEach { println("  $it") }
        println("Config from the backend: rta_money=" + AppConfig.appConfigBean.rta_money)
    }

    companion object {
        /** Started before the app, on the port of its api_base_url setting, so that the app's start reaches it. */
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ApiStubServer(8866).start()
        }
    }
}
