// Stand-in for TitleBar (com.hjq.bar, not served): the listener of the bar's controls.
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}
}
