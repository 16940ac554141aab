/*
 * Converts dp to pixels.
 */
package unnamed

import android.content.res.Resources

object DensityUtils {
    /**
     * Adding 0.5 rounds: 10 dp at density 2.75 gives 28.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())
}
