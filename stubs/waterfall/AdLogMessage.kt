// Stand-in for BidMachine's log line about an ad; kind 1 is the load start.
package waterfall

import mediation.InternalAd

class AdLogMessage(val ad: InternalAd, val kind: Int) {
    override fun toString(): String = when (kind) {
        1 -> "Loading ${ad.adUnit.networkName} ad unit ${ad.adUnit.adUnitId}"
        else -> "Ad ${ad.adUnit.adUnitId} event $kind"
    }
}
