// Stand-in for the app's backend: the wallpaper images, each a small PNG of one colour made from its id.
package stubserver

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Ids of the wallpapers held; GET wallpaper/<id>.png of another id answers 404. Tests may change it. */
val stubWallpaperIds = mutableSetOf("1", "2", "3", "4")

fun ApiStubServer.installWallpaperRoutes() {
    image("wallpaper/") { name ->
        val id = name.removeSuffix(".png")
        if (name.endsWith(".png") && id in stubWallpaperIds) png(id.hashCode() * 0x9E3779B1.toInt()) else null
    }
}

private fun png(rgb: Int): ByteArray {
    val image = BufferedImage(9, 16, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 9) for (y in 0 until 16) image.setRGB(x, y, rgb)
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
