// Stand-in for compose's onGloballyPositioned modifier: calls back with the coordinates.
package layout

import ui.Modifier

class OnGloballyPositionedModifier(val onGloballyPositioned: Function1<Any?, Unit>) : Modifier() {
    override val elements: List<Modifier> get() = listOf(this)
}
