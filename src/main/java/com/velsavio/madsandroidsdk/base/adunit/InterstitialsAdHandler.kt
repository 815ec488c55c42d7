package com.velsavio.madsandroidsdk.base.adunit

import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.interfaces.AAdHandler
import com.velsavio.madsandroidsdk.base.manager.AMediationManager

/** The interstitial ad units of the started mediation. */
object InterstitialsAdHandler : AAdHandler() {
    override val adFormat: AdFormat
        get() = AdFormat.Interstitial

    override fun getAdUnitInternal(mediationManager: AMediationManager, adUnitId: String): AMediationAd {
        return mediationManager.createMediationInterstitialAd(adUnitId, this) as AMediationAd
    }
}
