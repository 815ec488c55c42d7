/*
 * Adds rewarded-video behaviour to the shared mediation ad base. onAdRewarded logs the reward with
 * the current entry point, then passes it to the event listener on the main coroutine scope.
 */
package com.velsavio.madsandroidsdk.base

import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.config.LogMessages
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import kotlinx.coroutines.launch

abstract class AMediationAdRewardedVideo(
    adUnitId: String,
    adEventListener: IMediationAdRewardedVideoEventListener
) : AMediationAd(adUnitId, adEventListener),
    IMediationAdRewardedVideo {

    /**
     * Takes the adFormat implementation inherited from IMediationAdRewardedVideo by naming that
     * supertype explicitly.
     */
    override val adFormat: AdFormat
        get() = super<IMediationAdRewardedVideo>.adFormat

    fun onAdRewarded(
        adInfo: MediationAdInfo,
        reward: Reward,
    ) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG,
            LogMessages.ONADREWARDED,
            adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName,
            reward.product,
            reward.amount.toString(),
            currentEntryPointId
        )

        // The callback is launched on coroutineMain, not run inline. The type check skips any
        // listener that is not a rewarded-video listener, so it is not called.
        coroutineMain.launch {
            adEventListener?.let {
                if (it is IMediationAdRewardedVideoEventListener) {
                    it.onAdRewarded(adInfo, reward, currentEntryPointId)
                }
            }
        }
    }
}
