// Stand-in for compose's alignment constants.
package ui

object Alignments {
    @JvmField val initial = Alignment(1f, -1f)
}
