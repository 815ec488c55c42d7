// Stand-in for a Compose gesture detector body.
package blocks

fun interface GestureBlock {
    fun onGesture(handler: handlers.GestureHandler, scope: input.PointerScope)
}
