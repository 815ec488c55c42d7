/*
 * Clears the held cached value after passing the callback an event wrapping it, as the first step
 * of mode 0 in CoroutineTask does.
 */
package app.coroutines

import interaction.CacheEvent
import interaction.CacheValue
import interaction.SuspendCallback
import state.MutableValue

class StateClearer(
    val mode: Int,
    val stateHolder: MutableValue,
    val callback: SuspendCallback?,
) {
    suspend fun clear() {
        // An empty holder is left untouched.
        val old = stateHolder.value as CacheValue?
        if (old != null) {
            val ev = CacheEvent(old)
            callback?.invoke(ev)
            stateHolder.value = null
        }
    }
}
