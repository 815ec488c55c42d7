// Stand-in for BidMachine's loaded-ad cache: the loaded ads of each format.
package waterfall

import io.bidmachine.AdsFormat
import mediation.InternalAd

class AdCache {
    private val ads = ArrayList<InternalAd>()

    @Synchronized
    fun add(ad: InternalAd) {
        ads.add(ad)
    }

    @Synchronized
    fun bestLoadedAd(format: AdsFormat): InternalAd? =
        ads.filter { it.adsFormat == format }.maxByOrNull { it.adUnit.price }

    @Synchronized
    fun loadedCount(format: AdsFormat): Int = ads.count { it.adsFormat == format }
}
