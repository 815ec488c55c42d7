// Stand-in for a DI factory (Dagger's Factory) as named here.
package provision

interface InstanceSource {
    fun create(): Any
}
