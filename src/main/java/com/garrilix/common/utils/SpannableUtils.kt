/*
 * Colours part of a spannable text, resolving the colour resource through the context held by
 * AppDimension.
 */
package com.garrilix.common.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.garrilix.common.app.AppDimension

object SpannableUtils {
    /** Colours the first occurrence of [target] in [sb]. */
    fun highlight(sb: SpannableStringBuilder, @ColorRes color: Int, target: String): SpannableStringBuilder {
        // indexOf finds only the first match; with no match it gives -1 and the builder comes back
        // unchanged.
        val start = sb.indexOf(target)
        if (start >= 0) {
            val span = ForegroundColorSpan(ContextCompat.getColor(AppDimension.context, color))
            // Exclusive at both ends means text inserted later at either edge is not coloured;
            // "abc" found at 4 is coloured from 4 up to 7.
            sb.setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }
}
