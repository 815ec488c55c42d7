// Stand-in for an ad queue's listener.
package adqueue

import admodel.AdState

interface AdQueueListener {
    fun onQueueEmpty()
    fun onStateChanged(state: AdState)
    fun onReady()
}
