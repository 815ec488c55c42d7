// Stand-in for an ad SDK's one-shot latch: callbacks queued on it run with the value it is released
// with (at once after it was released).
package tasks

class AdLock {
    private val waiting = ArrayList<ActionCallback>()
    private var released = false
    private var value: Any? = null

    fun add(callback: ActionCallback) {
        val now = synchronized(this) {
            if (!released) waiting.add(callback)
            released
        }
        if (now) callback.execute(value)
    }

    fun release(value: Any?) {
        val callbacks = synchronized(this) {
            released = true
            this.value = value
            ArrayList(waiting).also { waiting.clear() }
        }
        for (callback in callbacks) callback.execute(value)
    }
}
