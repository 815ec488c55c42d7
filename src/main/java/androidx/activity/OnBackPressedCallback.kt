/*
 * A back handler with an enabled flag. Its registrations are kept in cancellables, so remove can
 * undo all of them.
 */
package androidx.activity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Handles back presses while enabled. Changing [isEnabled] tells the dispatcher through
 * [enabledChangedCallback], so it can recount its enabled callbacks.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    /**
     * Copy-on-write, so remove can loop over it while a cancel removes entries.
     */
    @JvmField
    val cancellables = CopyOnWriteArrayList<Cancellable>()

    @JvmField
    var enabledChangedCallback: Function0<*>? = null

    /**
     * The setter notifies even when the value does not change. The value given to the constructor
     * is set without notifying.
     */
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    abstract fun handleOnBackPressed()

    /** Removes this callback from every dispatcher it was added to. */
    fun remove() {
        for (cancellable in cancellables) cancellable.cancel()
    }

    open fun handleOnBackStarted(backEvent: BackEventCompat) {}

    open fun handleOnBackProgressed(backEvent: BackEventCompat) {}

    open fun handleOnBackCancelled() {}
}
