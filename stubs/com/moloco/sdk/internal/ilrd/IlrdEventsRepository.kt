// Stand-in for the Moloco ILRD events repository: its scope (a) and the revenue events it got.
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.CoroutineScope

class IlrdEventsRepository(@JvmField val a: CoroutineScope) {
    val events = ArrayList<Any?>()

    fun add(event: Any?) {
        synchronized(events) { events.add(event) }
    }
}
