// Stand-in for the Moloco SDK's impression-level revenue events repository: keeps the revenue
// events it was given (in its scope, a) until the app goes to the background (ON_STOP), then
// flushes them.
package com.moloco.sdk.internal.ilrd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

open class IlrdEventsRepository(@JvmField val a: CoroutineScope) : LifecycleEventObserver {
    @JvmField val mutex: Mutex = Mutex()
    @JvmField val events = ArrayList<m_2>()
    @JvmField val flushed = ArrayList<m_2>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) flush()
    }

    fun flush() {
        flushed.addAll(events)
        events.clear()
    }

    companion object {
        /** Flushes at once; never suspends. */
        @JvmStatic
        fun flushEvents(repository: IlrdEventsRepository, completion: Continuation<*>): Any? {
            repository.flush()
            return Unit
        }
    }
}
