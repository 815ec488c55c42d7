// Stand-in for the Moloco MRAID JS bridge: runs MRAID events as script in its WebView.
package web

import android.webkit.WebView

class JsBridge(@JvmField val webView: WebView) {
    fun dispatch(script: String) = webView.evaluateJavascript(script, null)
}
