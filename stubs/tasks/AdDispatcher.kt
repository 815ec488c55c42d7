// Stand-in for an ad SDK's dispatcher: queues a callback on a latch.
package tasks

object AdDispatcher {
    @JvmStatic
    fun dispatch(lock: AdLock, callback: ActionCallback) {
        lock.add(callback)
    }
}
