/*
 * Tracks back-press callbacks and sends a back press to the last enabled one, or to a fallback
 * Runnable when none is enabled. On API 33 and up, it also keeps one platform back-invoked
 * callback registered only while at least one callback is enabled. updateEnabledCallbacks
 * recomputes that state, and on a change it calls updateBackInvokedCallback to register or
 * unregister, which needs onBackInvokedDispatcher to be set first. addCallback points a callback's
 * enabledChangedCallback back at updateEnabledCallbacks, so the callback can trigger that
 * recomputation.
 */
package androidx.activity

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.collections.ArrayDeque

class OnBackPressedDispatcher {
    /**
     * Runs only when onBackPressed finds no enabled callback.
     */
    val fallbackOnBackPressed: Runnable
    /**
     * Stays null below API 33, which turns updateBackInvokedCallback into a no-op there.
     */
    var onBackInvokedCallback: OnBackInvokedCallback? = null
    var enabled: Boolean = false

    @JvmField
    val onBackPressedCallbacks = ArrayDeque<OnBackPressedCallback>()
    /**
     * Stops the same callback from being registered twice or unregistered when it is not
     * registered.
     */
    var backInvokedRegistered: Boolean = false
    var onBackInvokedDispatcher: OnBackInvokedDispatcher? = null
    var currentCallback: OnBackPressedCallback? = null

    constructor(fallbackOnBackPressed: Runnable) {
        this.fallbackOnBackPressed = fallbackOnBackPressed
        if (Build.VERSION.SDK_INT >= 33) {
            this.onBackInvokedCallback = {
                if (Build.VERSION.SDK_INT >= 34) {
                    // API 34 passes progress lambdas and OnBackInvokedLambda kinds 0 and 1, while
                    // API 33 passes kind 2, which that lambda's else branch treats as a full back
                    // press.
                    Api34Impl.createOnBackAnimationCallback(
                        BackEventLambda(this, 0),
                        BackEventLambda(this, 1),
                        OnBackInvokedLambda(this, 0),
                        OnBackInvokedLambda(this, 1)
                    )
                } else {
                    Api33Impl.createOnBackInvokedCallback(
                        OnBackInvokedLambda(this, 2)
                    )
                }
            }()
        }
    }

    public fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: OnBackPressedCallback
    ) {
        val lifecycle = owner.lifecycle
        // A destroyed owner never gets the callback wired up.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val cancellable =
            LifecycleOnBackPressedCancellable(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ReceiverFunction(
            0,
            this,
            OnBackPressedDispatcher::class.java,
            "updateEnabledCallbacks",
            "updateEnabledCallbacks()V",
            0,
            0
        )
    }

    public fun onBackPressed() {
        // The enabled callback nearest the end of the deque wins; e.g. with [A enabled, B enabled,
        // C disabled], B handles the press.
        val onBackPressedCallback =
            onBackPressedCallbacks.findLast { it.isEnabled }
        this.currentCallback = null
        onBackPressedCallback?.handleOnBackPressed()
        ?: this.fallbackOnBackPressed.run()
    }

    public fun updateBackInvokedCallback(shouldRegister: Boolean) {
        val dispatcher = onBackInvokedDispatcher ?: return
        val callback = onBackInvokedCallback ?: return
        if (shouldRegister && !backInvokedRegistered) {
            Api33Impl.registerOnBackInvokedCallback(dispatcher, 0, callback)
            backInvokedRegistered = true
            return
        }
        if (!shouldRegister && backInvokedRegistered) {
            Api33Impl.unregisterOnBackInvokedCallback(dispatcher, callback)
            backInvokedRegistered = false
        }
    }

    fun updateEnabledCallbacks() {
        val hadEnabledCallbacks = this.enabled
        val callbacks = this.onBackPressedCallbacks
        // An empty deque counts as none enabled.
        val noneEnabled = callbacks is Collection<*> && callbacks.isEmpty() || !callbacks.any { it.isEnabled }
        this.enabled = !noneEnabled
        // Registration changes only when the state flips on API 33 and up; e.g. going from no
        // enabled callbacks to one registers, and disabling the last one unregisters.
        if (!noneEnabled != hadEnabledCallbacks && Build.VERSION.SDK_INT >= 33) {
            updateBackInvokedCallback(!noneEnabled)
        }
    }
}
