// Stand-in for BidMachine's log line about a waterfall loader; kind 2 is the stop, 3 a failed create.
package waterfall

class LoaderLogMessage(val loader: WaterfallLoader, val kind: Int) {
    override fun toString(): String = when (kind) {
        2 -> "Waterfall ${loader.waterfallId}: enough ads cached, stopping"
        3 -> "Waterfall ${loader.waterfallId}: can't create ad"
        else -> "Waterfall ${loader.waterfallId} event $kind"
    }
}
