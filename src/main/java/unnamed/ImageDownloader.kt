/*
 * Fetches the image at the set URL on a shared thread pool, checks its content type, saves it
 * under a timestamped name and reports success or error on the UI thread; any exception along the
 * way becomes onError.
 */
package unnamed

import android.app.Activity
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads an image off the main thread into the device's pictures (the media store from API 29,
 * else the app's external Pictures folder); the listener hears the outcome on the main thread.
 */
class ImageDownloader(private val activity: Activity) {
    private var url = ""

    fun setUrl(url: String) {
        this.url = url
    }

    fun start(listener: DownloadListener) {
        // Copied so a setUrl after start does not change the running download.
        val url = url
        executor.execute {
            val saved = try {
                val conn = URL(url).openConnection()
                val bytes = conn.getInputStream().use { it.readBytes() }
                // Parameters are cut off: "image/png; x=y" gives "image/png" and a .png name; a
                // missing content type gives an empty string and fails the check.
                val mime = conn.contentType.orEmpty().substringBefore(';')
                if (!mime.startsWith("image/")) throw IOException("not an image: $mime")
                save(bytes, mime, "wallpaper_${System.currentTimeMillis()}.${mime.substringAfter('/')}")
                true
            } catch (e: Exception) {
                Log.w("ImageDownloader", "download of $url failed", e)
                false
            }
            activity.runOnUiThread { if (saved) listener.onSuccess() else listener.onError() }
        }
    }

    private fun save(bytes: ByteArray, mime: String, name: String) {
        // Before API 29 the file goes to the app's own external Pictures folder, with no media
        // store entry.
        if (Build.VERSION.SDK_INT < 29) {
            File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).writeBytes(bytes)
            return
        }
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
        values.put(MediaStore.Images.Media.MIME_TYPE, mime)
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // A null uri or output stream throws, which start turns into onError.
        val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        (uri?.let { activity.contentResolver.openOutputStream(it) } ?: throw IOException("no media entry"))
            .use { it.write(bytes) }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
    }
}
