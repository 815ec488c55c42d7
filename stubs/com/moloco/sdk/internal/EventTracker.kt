// Stand-in for the Moloco URL event tracker: records the URLs it was asked to hit.
package com.moloco.sdk.internal

class EventTracker {
    @JvmField val tracked = ArrayList<String>()

    fun track(url: String, timestamp: Long, extra: Any?) { tracked.add(url) }
}
