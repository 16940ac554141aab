/*
 * Wraps a WebView with JavaScript and DOM storage on, and forwards page-load, error and progress
 * events to one listener. The listener is read from a field at each callback, so it may be set or
 * replaced after construction, and events that arrive while it is null are dropped.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.webkit.*
import unnamed.WebLoadingListener

/** The app's web view: scripts on, links kept inside it, page events told to the [WebLoadingListener]. */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JLWebView(context: Activity, activity: Activity) : WebView(context) {
    /**
     * Null until setWebLoadingListener is called; every callback uses a safe call, so without a
     * listener events are ignored.
     */
    private var listener: WebLoadingListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Having a WebViewClient makes links load inside this view instead of being handed to
        // another app.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { listener?.onPageStarted(view, url, favicon) }

            override fun onPageFinished(view: WebView?, url: String?) { listener?.onPageFinished(view, url) }

            override fun onPageCommitVisible(view: WebView?, url: String?) { listener?.onPageCommitVisible(view, url) }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                listener?.onReceivedHttpError(view, request, response)
            }
        }
        // The chrome client is used only to report load progress, from 0 to 100.
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) { listener?.onProgressChanged(view, newProgress) }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener) {
        this.listener = listener
    }
}
