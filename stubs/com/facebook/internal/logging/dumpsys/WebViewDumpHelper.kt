// Stand-in for the Facebook SDK's WebViewDumpHelper: holds the HTML each WebView returned, keyed
// by the view's description (WebViewInfo.description).
package com.facebook.internal.logging.dumpsys

class WebViewDumpHelper {
    @JvmField
    val webViewHTMLs = HashMap<String, String>()
}
