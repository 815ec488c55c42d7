// Stand-in for an ad tracker's merged runnable; kind 1 stops the tracker.
package adutils

import adview.ViewTracker

class TrackerTask(private val tracker: ViewTracker, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) tracker.stop() else tracker.start()
    }
}
