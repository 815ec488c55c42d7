/*
 * Extends ad event callbacks with banner collapse and expand events, each carrying the ad unit id.
 */
package com.velsavio.madsandroidsdk.base.listener

import com.velsavio.madsandroidsdk.base.MediationAdInfo

interface IMediationAdBannerEventListener : IMediationAdEventListener {
    fun onAdCollapsed(adInfo: MediationAdInfo, adUnitId: String)
    fun onAdExpanded(adInfo: MediationAdInfo, adUnitId: String)
}
