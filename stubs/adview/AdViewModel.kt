// Stand-in for an ad view's model: its tracker, events and script bridge.
package adview

import android.webkit.WebView

class AdViewModel(@JvmField val bridge: WebView?) {
    @JvmField val tracker = ViewTracker()
    @JvmField val events = ViewEvents()
}
