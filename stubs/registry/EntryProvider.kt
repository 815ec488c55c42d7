// Listener interface of a registry (a joining part of app.bridge.CallbackBridge, written from it).
package registry

interface EntryProvider {
    fun get(index: Int): RegistryEntry?
}
