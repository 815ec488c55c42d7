// Stand-in for Compose UI's Alignment companion: DEFAULT is top-start.
package ui

object Alignments {
    @JvmField val DEFAULT = Alignment(-1f, -1f)
}
