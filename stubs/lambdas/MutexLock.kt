// Stand-in for kotlinx.coroutines' Mutex.lock called with an explicit continuation, as
// state machines call it.
@file:Suppress("UNCHECKED_CAST")

package lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

fun Mutex.lockWithContinuation(completion: Continuation<*>): Any? =
    suspend { lock(null) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
