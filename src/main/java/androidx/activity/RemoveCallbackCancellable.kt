package androidx.activity

class RemoveCallbackCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {

    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        // Clear currentCallback only when it is this callback, so a different one stays current.
        if (dispatcher.currentCallback == onBackPressedCallback) {
            dispatcher.currentCallback = null
        }
        onBackPressedCallback.cancellables.remove(this)
        // Run it once before dropping it, so the dispatcher recounts without this callback.
        val it = onBackPressedCallback.enabledChangedCallback
        it?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
