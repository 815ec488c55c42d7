// Stand-in for a storage dependency: a named store.
package provision

class StorageProvider(val name: String)
