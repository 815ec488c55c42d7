// Stand-in for Compose animation's Transition: the state shown now and the state it moves to.
package motion

import kotlinx.coroutines.flow.MutableStateFlow

class TransitionState(initial: Any?) {
    @JvmField var current: Any? = initial
    @JvmField val targetValueState = MutableStateFlow(initial)

    fun currentValue(): Any? = current
    fun segment(): Pair<Any?, Any?> = current to targetValueState.value
}
