// Stand-in for an ad SDK's broken-creative handler.
package handlers

import events.BrokenCreativeEvent

fun interface BrokenCreativeHandler {
    fun onBrokenCreative(event: BrokenCreativeEvent)
}
