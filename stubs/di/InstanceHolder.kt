// Stand-in for a dependency that is a given instance.
package di

class InstanceHolder(@JvmField val instance: Any)
