// Stand-in for the JetpackMvvm library (me.hgj.jetpackmvvm, not served): view visibility helpers.
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
