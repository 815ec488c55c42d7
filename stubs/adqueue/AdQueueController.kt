// Stand-in for an ad queue controller: the pending items, the one being prepared and the last
// state it was given.
package adqueue

import admodel.AdState
import android.os.Handler
import android.os.Looper
import java.util.ArrayDeque

class AdQueueController(@JvmField val handler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField val pending = ArrayDeque<Any>()
    @JvmField var current: Any? = null
    @JvmField var state: AdState? = null
    @JvmField var finished = false

    fun prepareNext() {
        current = pending.poll()
    }

    fun handleState(state: AdState) {
        this.state = state
    }

    fun finish() {
        finished = true
    }
}
