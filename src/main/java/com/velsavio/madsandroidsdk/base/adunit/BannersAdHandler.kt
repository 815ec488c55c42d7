package com.velsavio.madsandroidsdk.base.adunit

import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.interfaces.AAdHandler
import com.velsavio.madsandroidsdk.base.interfaces.IBannerAdHandler
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.utils.BannerPosition

/**
 * The banner ad units of the started mediation. Position and size go to every unit, so the one
 * picked to show has them; hiding acts on the banner in use.
 */
object BannersAdHandler : AAdHandler(), IBannerAdHandler, IMediationAdBannerEventListener {

    override fun getAdUnitInternal(mediationManager: AMediationManager, adUnitId: String): AMediationAd {
        return mediationManager.createMediationBannerAd(adUnitId, this) as AMediationAd
    }

    private val bannerUnits: List<AMediationAdBanner>
        get() = (standardAdUnits.values + listOfNotNull(postBidAdUnit)).filterIsInstance<AMediationAdBanner>()

    override fun hideBanner() {
        (adBeingUsed as? AMediationAdBanner)?.hideBanner()
    }

    override fun setBannerPosition(bannerPosition: BannerPosition) {
        bannerUnits.forEach { it.setBannerPosition(bannerPosition) }
    }

    override fun setBannerSize(width: Float, height: Float) {
        bannerUnits.forEach { it.setBannerSize(width, height) }
    }

    override val isHidden: Boolean
        get() = (adBeingUsed as? AMediationAdBanner)?.isHidden ?: false

    override fun onAdCollapsed(adInfo: MediationAdInfo, adUnitId: String) {
        (adEventListener as? IMediationAdBannerEventListener)?.onAdCollapsed(adInfo, adUnitId)
    }

    override fun onAdExpanded(adInfo: MediationAdInfo, adUnitId: String) {
        (adEventListener as? IMediationAdBannerEventListener)?.onAdExpanded(adInfo, adUnitId)
    }
}
