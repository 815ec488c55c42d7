// Stand-in for an ad queue's merged runnable; every kind asks the controller for the next item.
package adqueue

class QueueTask(private val controller: AdQueueController, private val kind: Int) : Runnable {
    override fun run() {
        controller.prepareNext()
    }
}
