// Stand-in for a merged action by kind; kind 11 enables a back callback.
package effects

import app.compose.BackCallback

class IndexedAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (target as BackCallback).isEnabled = true
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
