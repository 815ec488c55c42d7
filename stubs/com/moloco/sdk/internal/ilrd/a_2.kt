// Stand-in for the Moloco SDK's "store revenue event" suspend lambda under its obfuscated name.
package com.moloco.sdk.internal.ilrd

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class a_2(@JvmField val repository: IlrdEventsRepository, @JvmField val event: m_2, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.events.add(event)
    }
}
