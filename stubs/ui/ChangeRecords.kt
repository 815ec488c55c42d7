// Stand-in for Compose UI's Modifier companion: the empty chain.
package ui

object ChangeRecords {
    @JvmField val EMPTY = ChangeRecord(emptyList())
}
