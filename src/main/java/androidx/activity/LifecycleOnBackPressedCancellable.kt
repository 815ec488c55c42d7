/*
 * Ties a back callback to a lifecycle. The observer is registered at construction; it adds the
 * callback to the dispatcher on each start and removes it on stop, so back presses reach the
 * callback only while the lifecycle is started. Destroy or cancel ends the link for good.
 */
package androidx.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps [onBackPressedCallback] in the dispatcher while [lifecycle] is started: added on start,
 * removed on stop, and dropped for good on destroy or [cancel].
 */
class LifecycleOnBackPressedCancellable(
    val dispatcher: OnBackPressedDispatcher,
    val lifecycle: Lifecycle,
    val onBackPressedCallback: OnBackPressedCallback
) : LifecycleEventObserver, Cancellable {
    private var currentCancellable: Cancellable? = null

    init {
        // addObserver replays the events the observer missed, so a lifecycle that is already
        // started sends ON_START at once.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                dispatcher.onBackPressedCallbacks.add(onBackPressedCallback)
                val cancellable = RemoveCallbackCancellable(dispatcher, onBackPressedCallback)
                onBackPressedCallback.cancellables.add(cancellable)
                dispatcher.updateEnabledCallbacks()
                // From here on, each change to isEnabled makes the dispatcher recount its enabled
                // callbacks.
                onBackPressedCallback.enabledChangedCallback = ReceiverFunction(
                    0,
                    dispatcher,
                    OnBackPressedDispatcher::class.java,
                    "updateEnabledCallbacks",
                    "updateEnabledCallbacks()V",
                    0,
                    1
                )
                currentCancellable = cancellable
            }
            // Only the registration is undone. The observer stays, so the next ON_START adds the
            // callback again with a new cancellable.
            Lifecycle.Event.ON_STOP -> currentCancellable?.cancel()
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.cancellables.remove(this)
        currentCancellable?.cancel()
        currentCancellable = null
    }
}
