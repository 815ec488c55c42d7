// Stand-in for AndroidX activity's dispatcher lambdas for a back event: kind 0 starts a
// back gesture on the last enabled callback, kind 1 passes its progress on.
package androidx.activity

class BackEventLambda(@JvmField val dispatcher: OnBackPressedDispatcher, @JvmField val kind: Int) : (BackEventCompat) -> Unit {
    override fun invoke(backEvent: BackEventCompat) {
        if (kind == 0) {
            val callback = dispatcher.onBackPressedCallbacks.findLast { it.isEnabled }
            dispatcher.currentCallback = callback
            callback?.handleOnBackStarted(backEvent)
        } else {
            (dispatcher.currentCallback ?: dispatcher.onBackPressedCallbacks.findLast { it.isEnabled })
                ?.handleOnBackProgressed(backEvent)
        }
    }
}
