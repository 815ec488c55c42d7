/*
 * Serves a rewarded unit through a MaxRewardedAd that is obtained once with getInstance and kept
 * across loads. The listener adapter adds the reward callback, which turns the MAX reward into a
 * Reward with a Double amount. A show falls back to a show-failed report when no ad object exists,
 * and destroy clears the object for the next load.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.app.Activity
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxDemand
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.velsavio.madsandroidsdk.base.AMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.Reward
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A rewarded video ad unit served through AppLovin MAX. */
internal class AppLovinRewardedAd(adUnitId: String, adEventListener: IMediationAdRewardedVideoEventListener) :
    AMediationAdRewardedVideo(adUnitId, adEventListener) {

    override val mediationManager: AMediationManager
        get() = AppLovinMediationManager

    /**
     * The integer amount is widened to Double, so 10 becomes 10.0; the label is passed through
     * unchanged.
     */
    private val maxListener = object : AppLovinAdListener(this), MaxRewardedAdListener {
        override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
            onAdRewarded(adInfo(maxAd), Reward(reward.label, reward.amount.toDouble()))
        }
    }
    private var rewardedAd: MaxRewardedAd? = null
    private var revenueFloor: Double? = null

    override fun mediationSetPostBidFloorFromRevenue(revenueFloor: Double) {
        this.revenueFloor = revenueFloor
    }

    override suspend fun mediationLoadAd(context: Context, parameters: AdLoadParameters) {
        // Listeners are attached only when the object is first obtained, so they are not attached
        // again on each load.
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(adUnitId, context).also {
            it.setListener(maxListener)
            it.setRevenueListener(maxListener)
            rewardedAd = it
        }
        // A floor, once set, is sent with every later load until it is replaced.
        revenueFloor?.let { ad.setExtraParameter(MaxDemand.REVENUE_FLOOR, it.toString()) }
        ad.loadAd()
    }

    /**
     * showAd returns Unit, so the fallback fires only when rewardedAd is null.
     */
    override suspend fun mediationShowAd(activity: Activity, adShowParameters: AdShowParameters) {
        withContext(Dispatchers.Main) {
            rewardedAd?.showAd(adShowParameters.entryPointId, activity)
                ?: onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
        }
    }

    /**
     * The variant without an activity uses currentEntryPointId and stays on the caller's
     * dispatcher.
     */
    override suspend fun mediationShowAd(context: Context) {
        rewardedAd?.showAd(currentEntryPointId)
            ?: onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
    }

    override suspend fun mediationDestroyAd() {
        rewardedAd?.destroy()
        rewardedAd = null
    }
}
