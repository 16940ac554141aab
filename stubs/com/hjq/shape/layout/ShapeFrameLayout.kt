// Stand-in for ShapeView (com.hjq.shape, not served): a plain layout; its shape attributes are not drawn.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet

class ShapeFrameLayout(context: Context, attrs: AttributeSet? = null) : android.widget.FrameLayout(context, attrs)
