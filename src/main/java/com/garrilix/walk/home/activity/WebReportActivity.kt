package com.garrilix.walk.home.activity

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The report page: the "url" extra with the wallpaper's "id" extra as parameter id. */
class WebReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        val uri = Uri.parse(intent.getStringExtra("url").orEmpty()).buildUpon()
        webView.loadUrl(uri.appendQueryParameter("id", intent.getStringExtra("id").orEmpty()).toString())
    }
}
