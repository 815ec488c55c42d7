// Stand-in for an SDK's name filter.
package names

interface NameFilter {
    fun isKnown(name: String): Boolean
}
