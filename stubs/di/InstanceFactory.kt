// Stand-in for a dependency factory.
package di

interface InstanceFactory {
    fun get(): Any
}
