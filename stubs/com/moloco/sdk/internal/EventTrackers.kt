// Stand-in for the Moloco SDK's tracker holder: tracker.value is the shared EventTracker.
package com.moloco.sdk.internal

object EventTrackers {
    @JvmField val tracker = lazy { EventTracker() }
}
