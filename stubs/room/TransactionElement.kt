// Stand-in for Room's transaction coroutine element: counts the users of one transaction.
package room

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

class TransactionElement : CoroutineContext.Element {
    val referenceCount = AtomicInteger(0)

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<TransactionElement>
}
