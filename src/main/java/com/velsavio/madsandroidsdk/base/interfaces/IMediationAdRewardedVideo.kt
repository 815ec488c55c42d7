/*
 * Marks a mediation ad as rewarded video by fixing its format.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.AdFormat

interface IMediationAdRewardedVideo : IMediationAd {
    override val adFormat: AdFormat
        get() = AdFormat.RewardedVideo
}
