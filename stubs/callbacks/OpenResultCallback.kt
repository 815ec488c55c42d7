// Stand-in for an ad SDK's open-result callback; kind 1 closes the native ad's loading dialog.
package callbacks

import app.ads.NativeAdObject

class OpenResultCallback(val target: Any, val kind: Int) {
    fun onResult(opened: Boolean) {
        when (kind) {
            1 -> (target as NativeAdObject).dismissDialogs()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
