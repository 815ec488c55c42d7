// Stand-in for Compose UI's Alignment companion (compose's alignment constants): DEFAULT is
// top-start, initial top-end.
package ui

object Alignments {
    @JvmField val DEFAULT = Alignment(-1f, -1f)
    @JvmField val initial = Alignment(1f, -1f)
}
