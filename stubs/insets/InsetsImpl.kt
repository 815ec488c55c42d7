// Stand-in for window insets' implementation: whether they were consumed.
package insets

class InsetsImpl(@JvmField val consumed: Boolean) {
    fun isConsumed(): Boolean = consumed
}
