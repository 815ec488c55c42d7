package androidx.activity

class RemoveCallbackCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val onBackPressedCallback: OnBackPressedCallback
) : Cancellable {

    override fun cancel() {
        dispatcher.onBackPressedCallbacks.remove(onBackPressedCallback)
        // A gesture in progress on this callback is cancelled first; a different current one stays.
        if (dispatcher.currentCallback == onBackPressedCallback) {
            onBackPressedCallback.handleOnBackCancelled()
            dispatcher.currentCallback = null
        }
        onBackPressedCallback.cancellables.remove(this)
        // Run it once before dropping it, so the dispatcher recounts without this callback.
        val it = onBackPressedCallback.enabledChangedCallback
        it?.invoke()
        onBackPressedCallback.enabledChangedCallback = null
    }
}
