// Stand-in for BidMachine's network ad factory: makes the mediation ad of an ad unit, or null.
package waterfall

import holders.AdSessionHolder
import io.bidmachine.AdsFormat
import io.bidmachine.protobuf.Waterfall
import mediation.InternalAd

fun interface AdFactory {
    fun create(
        sessionParams: Any?,
        auctionConfig: Any?,
        adsFormat: AdsFormat,
        adUnit: Waterfall.Configuration.AdUnit,
        holder: AdSessionHolder,
    ): InternalAd?
}
