/*
 * Adapts the AppLovin MAX callbacks of one ad to the callbacks of its AMediationAd. For each
 * callback it builds a MediationAdInfo from the MaxAd's network name, placement and revenue.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.MediationAdInfo

/**
 * Turns the MAX callbacks of one ad into the callbacks of its [AMediationAd].
 */
internal open class AppLovinAdListener(private val ad: AMediationAd) : MaxAdListener, MaxAdRevenueListener {

    fun adInfo(maxAd: MaxAd): MediationAdInfo {
        return MediationAdInfo(ad, maxAd.networkName, maxAd.networkPlacement, maxAd.revenue)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        ad.onAdLoaded(adInfo(maxAd))
    }

    /**
     * A failed load carries no MaxAd, so the info holds only the ad. The error text is a space,
     * the code, " - " and the message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        ad.onAdLoadFailed(MediationAdInfo(ad), " ${error.code} - ${error.message}")
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        ad.onAdShown(adInfo(maxAd))
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        ad.onAdShowFailed(adInfo(maxAd), " ${error.code} - ${error.message}")
    }

    override fun onAdHidden(maxAd: MaxAd) {
        ad.onAdDismissed(adInfo(maxAd))
    }

    override fun onAdClicked(maxAd: MaxAd) {
        ad.onAdClicked(adInfo(maxAd))
    }

    /**
     * Paid revenue is reported as the impression, always in USD, with the MaxAd's revenue.
     */
    override fun onAdRevenuePaid(maxAd: MaxAd) {
        ad.onAdImpressionRegistered(adInfo(maxAd), "USD", maxAd.revenue)
    }
}
