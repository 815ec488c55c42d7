/*
 * Decides whether a failed load may run again and, if so, starts the next load with the retry
 * count raised by one. The limit depends on whether the unit is post-bid.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.config.Configs
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

/**
 * Retries a failed load. A standard unit retries up to [Configs.standardAdUnitRetryLimit] times; a
 * post-bid unit tries each price floor percentage once, the next attempt taking the next one.
 */
abstract class AMediationAdBasePostBidRetry(
    adUnitId: String,
    mediationAdEventListener: IMediationAdEventListener
) : AMediationAdBasePostBid(adUnitId, mediationAdEventListener) {

    fun loadAdRetry(parameters: AdLoadParameters) {
        // The first load of a post-bid unit uses one percentage, so the unit gets size - 1
        // retries. With three percentages, retryCounter 0 and 1 each lead to another load, and 2
        // stops.
        val attempts = if (isPostBidAdUnit) {
            Configs.priceFloorPercentages.size - 1
        } else {
            Configs.standardAdUnitRetryLimit
        }
        if (parameters.retryCounter >= attempts) {
            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading Retry - AdUnitId: $adUnitId - Retry limit reached: ${parameters.retryCounter}"
            )
            return
        }
        loadAd(AdLoadParameters(parameters.highPriotity, parameters.retryCounter + 1))
    }
}
