/*
 * Stores the string a WebView returns in the helper's webViewHTMLs, under that view's description
 * from WebViewInfo.
 */
package dumpsys.views

import android.webkit.ValueCallback
import com.facebook.internal.logging.dumpsys.WebViewDumpHelper

class WebViewHtmlCallback(
        val helper: WebViewDumpHelper,
        val info: WebViewInfo
) :
        ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        helper.webViewHTMLs[info.description] = value
    }
}
