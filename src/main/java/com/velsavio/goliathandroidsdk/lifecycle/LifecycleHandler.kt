/*
 * Observes the whole app's process lifecycle and forwards foreground and background transitions to
 * Goliath, logging each one at debug level.
 */
package com.velsavio.goliathandroidsdk.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.logger.LogLevel

internal class LifecycleHandler : DefaultLifecycleObserver {

    fun registerObserverOnMainThread() {
        // The observer is added by posting to the main looper, because lifecycle observers must be
        // added on the main thread. Registration therefore happens later, not during this call.
        Handler(Looper.getMainLooper()).post {
            registerObserver(this)
        }
    }

    /**
     * These callbacks fire when the process as a whole starts or stops being visible, not once per
     * activity.
     */
    override fun onStart(owner: LifecycleOwner) {
        Goliath.logger.log(LogLevel.DEBUG, "Application came to foreground.")
        Goliath.onAppComingToForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        Goliath.logger.log(LogLevel.DEBUG, "Application went to background.")
        Goliath.onAppGoingToBackground()
    }

    companion object {
        private fun registerObserver(handler: LifecycleHandler) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(handler)
        }
    }
}
