/*
 * Holds one baseline-shift multiplier; the empty companion lets extensions attach members.
 */
package ui.text

data class BaselineShift(
    val multiplier: Float,
) {
    companion object
}
