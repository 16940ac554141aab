/*
 * Shows a centered popup that loads a rules page from the given url into a WebView. Its confirm
 * button stays inactive until the page has loaded and a three-second countdown has run. onCreate
 * builds the WebView through initWebView and registers this dialog as its loading listener.
 * onPageFinished calls startCountdown, which only then attaches the click handler that calls
 * confirmCallback and dismisses. onDestroy detaches and destroys the WebView.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.webview.JLWebView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LogUtils
import unnamed.WebLoadingListener

/**
 * 余额运送红包规则弹窗
 */
@SuppressLint("ViewConstructor")
class CashRedRuleDialog(
    private val activity: Activity,
    private val url: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(activity), WebLoadingListener {

    private var webView: JLWebView? = null
    private var ruleLayout: FrameLayout? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cash_red_rule
    }

    override fun onCreate() {
        super.onCreate()
        // This is the label shown before any countdown starts. The button has no click listener
        // yet, so tapping it does nothing.
        findViewById<TextView>(R.id.okBtn).text = "我已经知晓(3)"
        initWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.let {
            // The WebView is removed from its parent before destroy() so it leaves the view tree
            // first, and the reference is then cleared.
            it.parent?.let { p -> (p as ViewGroup).removeView(it) }
            it.destroy()
        }
        webView = null
    }

    private fun initWebView() {
        ruleLayout = findViewById<FrameLayout>(R.id.ruleWebView)
        webView = JLWebView(activity, activity)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        webView?.layoutParams = layoutParams
        webView?.loadUrl(url)
        webView?.setWebLoadingListener(this)
        LogUtils.info("CashRedRuleDialog","loadUrl = $url")
        // Clearing the container first ensures it holds only this WebView.
        ruleLayout?.removeAllViews()
        ruleLayout?.addView(webView)
    }

    /**
     * Prevents a second countdown, because onPageFinished can fire more than once, for example on
     * redirects or later page loads.
     */
    private var countdownStarted = false
    private fun startCountdown() {
        lifecycleScope.launch {
            if (countdownStarted) {
                return@launch
            }
            countdownStarted = true
            val okBtn = findViewById<TextView>(R.id.okBtn)
            // Counts 3, 2, 1 at one second each, so the button becomes usable about three seconds
            // after the first finished load.
            for (i in 3 downTo 1) {
                okBtn.text = "我已经知晓($i)"
                delay(1000)
            }
            okBtn.text = "我已经知晓"
            okBtn.setOnClickListener {
                confirmCallback()
                dismiss()
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        startCountdown()
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {

    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
    }

}
