// Stand-in for a dependency provider.
package provision

fun interface Provision {
    fun provide(): Any
}
