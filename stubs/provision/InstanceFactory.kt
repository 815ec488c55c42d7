// Listener interface of a DI binding (a joining part of app.bridge.CallbackBridge, written from it).
package provision

interface InstanceFactory {
    fun create(): Any

    fun get(): Any
}
