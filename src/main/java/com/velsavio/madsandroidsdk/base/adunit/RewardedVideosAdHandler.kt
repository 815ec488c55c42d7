package com.velsavio.madsandroidsdk.base.adunit

import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.Reward
import com.velsavio.madsandroidsdk.base.interfaces.AAdHandler
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager

/** The rewarded video ad units of the started mediation; rewards are forwarded too. */
object RewardedVideosAdHandler : AAdHandler(), IMediationAdRewardedVideoEventListener {
    override val adFormat: AdFormat
        get() = AdFormat.RewardedVideo

    override fun getAdUnitInternal(mediationManager: AMediationManager, adUnitId: String): AMediationAd {
        return mediationManager.createMediationRewardedVideoAd(adUnitId, this) as AMediationAd
    }

    override fun onAdRewarded(adInfo: MediationAdInfo, reward: Reward, adUnitId: String) {
        (adEventListener as? IMediationAdRewardedVideoEventListener)?.onAdRewarded(adInfo, reward, adUnitId)
    }
}
