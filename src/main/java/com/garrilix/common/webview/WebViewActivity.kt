/*
 * Shows a title text above a full-size web view that loads the URL passed in the intent, and
 * destroys the web view with the screen.
 */
package com.garrilix.common.webview

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A web page: the extra "Title" over the page of the extra "Url". */
class WebViewActivity : AppCompatActivity() {
    /**
     * Lazy, so the web view is built on first use in onCreate, when the activity can already serve
     * as its context.
     */
    private val webView by lazy { JLWebView(this, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra("Title"); textSize = 18f; setPadding(32, 32, 32, 32) })
            addView(webView, LinearLayout.LayoutParams(-1, -1))
        })
        webView.loadUrl(intent.getStringExtra("Url").orEmpty())
    }

    override fun onDestroy() {
        // Releases the web view's resources when the screen goes away; it must not be used after
        // this.
        webView.destroy()
        super.onDestroy()
    }
}
