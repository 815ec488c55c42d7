// Stand-in for a provider that provides its source's value once and keeps it.
package provision

class LazyProvision(source: Provision) : Provision {
    private val value by lazy { source.provide() }

    override fun provide(): Any = value
}
