// Stand-in for the empty immutable list.
package collect

object RegularImmutableList {
    @JvmField val EMPTY: List<Any?> = emptyList()
}
