// Stand-in for Compose UI's PointerInputScope: runs a pointer-input block.
package input

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PointerScope {
    @Suppress("UNCHECKED_CAST")
    fun handlePointerInput(block: Any?, completion: Continuation<*>): Any? =
        (block as suspend (PointerScope) -> Any?).startCoroutineUninterceptedOrReturn(this, completion as Continuation<Any?>)
}
