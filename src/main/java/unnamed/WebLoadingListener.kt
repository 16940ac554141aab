/*
 * Callbacks for a web view's page events, with the signatures of WebViewClient's page and error
 * methods and WebChromeClient's onProgressChanged; every parameter is nullable.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.*

/** Hears the page events of a JLWebView. */
interface WebLoadingListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
    fun onPageFinished(view: WebView?, url: String?)
    fun onPageCommitVisible(view: WebView?, url: String?)
    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?)
    fun onProgressChanged(view: WebView?, newProgress: Int)
}
