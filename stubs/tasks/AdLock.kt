// Stand-in for an ad SDK's latch: a release runs the callbacks queued before it with its value; a
// callback queued later waits for the next release.
package tasks

class AdLock {
    private val waiting = ArrayList<ActionCallback>()

    fun add(callback: ActionCallback) {
        synchronized(this) { waiting.add(callback) }
    }

    fun release(value: Any?) {
        val callbacks = synchronized(this) { ArrayList(waiting).also { waiting.clear() } }
        for (callback in callbacks) callback.execute(value)
    }
}
