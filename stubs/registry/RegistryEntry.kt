// Stand-in for an SDK's registry entry.
package registry

class RegistryEntry(val key: String, val value: Any?)
