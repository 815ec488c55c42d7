// Stand-in for Compose foundation's pointer-input suspend lambda: kind 0 marks the interaction as
// started in the state holder.
package blocks

import holders.StateHolder
import input.PointerScope
import interaction.InteractionTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class PointerBlock(
    @JvmField val context: CoroutineContext,
    @JvmField val scope: Any?,
    @JvmField val tracker: InteractionTracker,
    @JvmField val state: StateHolder,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (PointerScope) -> Any? {
    override suspend fun invoke(pointer: PointerScope): Any? {
        tracker.interactions.add(state)
        return Unit
    }
}
