/*
 * Records a WebView's identity string, on-screen position and size once, at construction, so later
 * moves or resizes are not reflected.
 */
package dumpsys.views

import android.webkit.WebView

class WebViewInfo(webView: WebView) {
    /**
     * Joins the class name and the hex hash code. For example, a hashCode of 255 gives
     * "android.webkit.WebView{ff}".
     */
    val description: String = String.format(
            "%s{%s}",
            webView.javaClass.name,
            Integer.toHexString(webView.hashCode())
    )

    companion object {
        // One two-element buffer is shared by every instance. getLocationOnScreen writes x then y
        // into it.
        private val LOCATION_BUFFER = IntArray(2)
    }

    val x: Int
    val y: Int
    val width: Int
    val height: Int

    init {
        webView.getLocationOnScreen(LOCATION_BUFFER)
        x = LOCATION_BUFFER[0]
        y = LOCATION_BUFFER[1]

        width = webView.width
        height = webView.height
    }
}
