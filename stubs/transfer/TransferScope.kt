// Stand-in for a channel writer's coroutine scope.
package transfer

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TransferScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    @JvmField var finished = false
}
