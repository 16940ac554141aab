package com.garrilix.walk.home.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.webview.JLWebView

/** The report page: the "url" extra with the wallpaper's "id" extra as parameter id. */
class WebReportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = JLWebView(this, this)
        setContentView(webView)
        val uri = Uri.parse(intent.getStringExtra("url").orEmpty()).buildUpon()
        webView.loadUrl(uri.appendQueryParameter("id", intent.getStringExtra("id").orEmpty()).toString())
    }
}
