// Stand-in for kotlinx.coroutines' coroutineScope called with an explicit continuation, as
// state machines call it.
@file:Suppress("UNCHECKED_CAST")

package lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineScopeKt {
    @JvmStatic
    fun coroutineScope(block: Any?, completion: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
}
