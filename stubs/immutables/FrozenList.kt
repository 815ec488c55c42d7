// Stand-in for an immutable list copy.
package immutables

object FrozenList {
    @JvmStatic
    fun copyOf(collection: SourceCollection?): List<Any?> = collection?.items?.toList() ?: emptyList()
}
