/*
 * Keeps a base revenue floor for a post-bid ad unit and derives a raised floor from it on each
 * load attempt. A standard unit calls refreshPostBidAdUnitBaseRevenueFloor to push its format
 * handler's best standard revenue into that handler's post-bid unit through setBaseRevenueFloor.
 * The post-bid unit's calculateAndSetMediationPostBidRevenueFloor then adds a configured
 * percentage for the attempt and passes the result to mediationSetPostBidFloorFromRevenue, which
 * subclasses override. A unit counts as post-bid when its id matches MAdsSDK.postBidAdUnitId for
 * its format.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.adunit.BannersAdHandler
import com.velsavio.madsandroidsdk.base.adunit.InterstitialsAdHandler
import com.velsavio.madsandroidsdk.base.adunit.RewardedVideosAdHandler
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.config.Configs
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

abstract class AMediationAdBasePostBid(
    adUnitId: String,
    mediationAdEventListener: IMediationAdEventListener
) : AMediationAdBase(adUnitId, mediationAdEventListener) {

    private var baseRevenueFloor: Double = 0.0
    val postBidBaseRevenueFloor: Double get() = baseRevenueFloor

    fun setBaseRevenueFloor(revenueFloor: Double) {
        // Updates are ignored while a load is in progress and for zero or negative floors, so the
        // previous floor is kept.
        if (isLoading || revenueFloor <= 0) return
        MediationUtils.log(
            LogLevel.DEBUG,
            "$adFormat - Setting Post-Bid Revenue Base Floor - AdUnitId: $adUnitId - From Revenue Floor: $baseRevenueFloor - To Revenue Floor: $revenueFloor"
        )
        baseRevenueFloor = revenueFloor
    }

    internal fun calculateAndSetMediationPostBidRevenueFloor(attempt: Int) {
        if (isPostBidAdUnit) {
            val priceFloorPercentages = Configs.priceFloorPercentages
            // The attempt number wraps around the configured list, so with three percentages
            // attempt 4 uses index 1 and attempt 0 uses index 0.
            val percentage = priceFloorPercentages[attempt % priceFloorPercentages.size]
            // The new floor is the base raised by the chosen percentage of itself.
            val revenueFloorToSet = baseRevenueFloor + (baseRevenueFloor * (percentage / 100))

            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading Retry - AdUnitId: $adUnitId - Attempt: $attempt - Base Revenue Floor: $baseRevenueFloor - Percentage: $percentage"
            )
            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading - AdUnitId: $adUnitId - Calculating Post-Bid Price Floor - Base Revenue Floor: $baseRevenueFloor - Adding: $percentage% - New Post-Bid Floor: $revenueFloorToSet"
            )
            mediationSetPostBidFloorFromRevenue(revenueFloorToSet)
        }
    }

    /**
     * Does nothing by default; subclasses override it to apply the floor to their mediation
     * network.
     */
    open fun mediationSetPostBidFloorFromRevenue(revenueFloor: Double) {}

    internal fun refreshPostBidAdUnitBaseRevenueFloor() {
        if (!isPostBidAdUnit) {
            when (adFormat) {
                AdFormat.Banner -> BannersAdHandler
                AdFormat.Interstitial -> InterstitialsAdHandler
                AdFormat.RewardedVideo -> RewardedVideosAdHandler
            }.apply {
                // A null post-bid unit means nothing is updated; the handler's best standard
                // revenue becomes the post-bid unit's base.
                postBidAdUnit?.setBaseRevenueFloor(bestAvailableStandardAdRevenue)
            }
        }
    }

    // True when this ad unit is the configured post-bid ad unit for its format
    val isPostBidAdUnit: Boolean by lazy {
        // Computed once on first access, so later changes to MAdsSDK.postBidAdUnitId do not change
        // the result.
        MAdsSDK.postBidAdUnitId[adFormat] == adUnitId
    }
}
