/*
 * Serves an interstitial unit through one MaxInterstitialAd that is kept across loads and reports
 * through the shared listener adapter. A show is refused with a show-failed report when no ad
 * object exists. Destroying drops the object, so the next load builds a new one.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxDemand
import com.applovin.mediation.ads.MaxInterstitialAd
import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An interstitial ad unit served through AppLovin MAX. */
internal class AppLovinInterstitialAd(adUnitId: String, adEventListener: IMediationAdEventListener) :
    AMediationAd(adUnitId, adEventListener), IMediationAdInterstitial {

    /**
     * Delegates to the IMediationAdInterstitial default, so this unit reports Interstitial.
     */
    override val adFormat: AdFormat
        get() = super<IMediationAdInterstitial>.adFormat
    override val mediationManager: AMediationManager
        get() = AppLovinMediationManager

    private val maxListener = AppLovinAdListener(this)
    private var interstitialAd: MaxInterstitialAd? = null
    private var revenueFloor: Double? = null

    override fun mediationSetPostBidFloorFromRevenue(revenueFloor: Double) {
        this.revenueFloor = revenueFloor
    }

    override suspend fun mediationLoadAd(context: Context, parameters: AdLoadParameters) {
        // Listeners are attached only when the object is created, so repeated loads do not attach
        // them again.
        val ad = interstitialAd ?: MaxInterstitialAd(adUnitId, context).also {
            it.setListener(maxListener)
            it.setRevenueListener(maxListener)
            interstitialAd = it
        }
        // The last floor set stays in force for every later load until it is replaced.
        revenueFloor?.let { ad.setExtraParameter(MaxDemand.REVENUE_FLOOR, it.toString()) }
        ad.loadAd()
    }

    /**
     * showAd returns Unit, so the fallback runs only when no ad object exists, not when MAX has no
     * ad ready.
     */
    override suspend fun mediationShowAd(activity: Activity, adShowParameters: AdShowParameters) {
        withContext(Dispatchers.Main) {
            interstitialAd?.showAd(adShowParameters.entryPointId, activity)
                ?: onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
        }
    }

    /**
     * Without an activity, the entry point comes from currentEntryPointId, and the call is not
     * moved to the main thread.
     */
    override suspend fun mediationShowAd(context: Context) {
        interstitialAd?.showAd(currentEntryPointId)
            ?: onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
    }

    override suspend fun mediationDestroyAd() {
        interstitialAd?.destroy()
        interstitialAd = null
    }
}
