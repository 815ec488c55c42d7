// Stand-in for an ad view's event reporter: the click flag and the events reported.
package adview

import adevents.AdEvent
import java.util.concurrent.atomic.AtomicBoolean

class ViewEvents {
    @JvmField val clicked = AtomicBoolean(false)
    @JvmField val reported = ArrayList<AdEvent>()

    fun report(event: AdEvent) {
        reported.add(event)
    }
}
