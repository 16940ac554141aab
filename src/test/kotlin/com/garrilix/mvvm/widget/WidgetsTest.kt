/*
 * Robolectric checks of two custom widgets inflated from layouts: CustomLinearLayout applies only
 * the bottom system window inset as padding, and ScrollTextView reports focus so its marquee
 * ellipsis runs.
 */
package com.garrilix.mvvm.widget

import android.graphics.Insets
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowInsets
import com.garrilix.answer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun customLinearLayoutTakesOnlyTheBottomInset() {
        val layout = inflater.inflate(R.layout.dialog_game_task, null) as CustomLinearLayout
        // Insets of 10, 20, 30 and 40 go in, and only the bottom 40 comes out as padding.
        layout.dispatchApplyWindowInsets(WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build())
        assertEquals(listOf(0, 0, 0, 40), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))
    }

    @Test
    fun scrollTextViewReportsFocusSoItsMarqueeRuns() {
        // The view is detached and never given focus, so a true isFocused comes from the widget
        // itself.
        val text = inflater.inflate(R.layout.dialog_answer_pass_red, null).findViewById<ScrollTextView>(R.id.levelTxTv)
        assertTrue(text.isFocused)
        assertEquals(TextUtils.TruncateAt.MARQUEE, text.ellipsize)
    }
}
