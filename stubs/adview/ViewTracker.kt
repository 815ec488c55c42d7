// Stand-in for an ad view's visibility tracker and its two timers.
package adview

import java.util.Timer

class ViewTracker {
    @JvmField var firstTimer: Timer? = null
    @JvmField var secondTimer: Timer? = null
    @JvmField var running = false

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }
}
