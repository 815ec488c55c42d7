// Stand-in for the Moloco application lifecycle observer: a is the listener it reports to.
package com.moloco.sdk.acm.services

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ApplicationLifecycleObserver(@JvmField val a: Listener) : DefaultLifecycleObserver {
    fun interface Listener {
        fun a()
    }

    /** The application went to the background. */
    override fun onStop(owner: LifecycleOwner) {
        a.a()
    }
}
