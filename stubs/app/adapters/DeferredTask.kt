// Stand-in for a merged runnable (its folder src/main/java/app/adapters is not built here; there it
// is DispatchRunnable): kind 17 closes a native ad's dialogs.
package app.adapters

import app.ads.NativeAdObject

class DeferredTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            17 -> (target as NativeAdObject).dismissDialogs()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
