/*
 * Callbacks a mediation ad fires through its life: load success or failure, click, impression with
 * its data, show, show failure and dismissal. Load callbacks carry only ad info, while click,
 * impression, show and dismiss also pass a generated ad unit id.
 */
package com.velsavio.madsandroidsdk.base.listener

import com.velsavio.madsandroidsdk.base.ImpressionData
import com.velsavio.madsandroidsdk.base.MediationAdInfo

interface IMediationAdEventListener {
    fun onAdLoaded(adInfo: MediationAdInfo)
    fun onAdLoadFailed(adInfo: MediationAdInfo, errorMessage: String)
    fun onAdClicked(adInfo: MediationAdInfo, generatedAdUnitId: String)
    fun onAdImpressionRegistered(adInfo: MediationAdInfo, impressionData: ImpressionData, generatedAdUnitId: String)
    fun onAdDismissed(adInfo: MediationAdInfo, generatedAdUnitId: String)
    fun onAdShown(adInfo: MediationAdInfo, generatedAdUnitId: String)
    fun onAdShowFailed(adInfo: MediationAdInfo, errorCode: String, errorMessage: String)
}
