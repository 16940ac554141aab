package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/** Loads a picture from its URL into an image view, off the main thread. */
object ImageLoader {
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadImage(context: Context, url: String, target: ImageView) {
        target.setImageDrawable(null)
        target.tag = url
        if (url.isEmpty()) return
        executor.execute {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            // A recycled view may have been given another URL meanwhile.
            mainHandler.post { if (bitmap != null && target.tag == url) target.setImageBitmap(bitmap) }
        }
    }
}
