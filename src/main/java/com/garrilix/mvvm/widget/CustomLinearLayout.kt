/*
 * Pads the layout only for the bottom system-window inset, because the left, top and right insets
 * are cleared before the superclass uses them. Both the legacy fitSystemWindows path and
 * onApplyWindowInsets apply this rule.
 */
package com.garrilix.mvvm.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.LinearLayout
import androidx.annotation.RequiresApi

class CustomLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The Rect is changed in place before super reads it. Below KITKAT all four sides pass through
     * unchanged.
     */
    override fun fitSystemWindows(insets: Rect): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            insets.left = 0
            insets.top = 0
            insets.right = 0
        }
        return super.fitSystemWindows(insets)
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Builds a modified copy of the insets and passes it to super, rather than editing the
        // incoming object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Call through to super implementation and apply a modified copy of insets
            return super.onApplyWindowInsets(
                insets.replaceSystemWindowInsets(
                    0, 0, 0, insets.systemWindowInsetBottom
                )
            )
        } else {
            return insets
        }
    }
}
