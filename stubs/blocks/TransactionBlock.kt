// Stand-in for a Room transaction body: runs its work inside the transaction context.
package blocks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TransactionBlock(private val work: suspend (CoroutineScope) -> Any?) : suspend (CoroutineScope) -> Any? {
    /**
     * Runs the work directly and begins no transaction, unlike Room, which wraps the work in a
     * database transaction.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = work(scope)
}
