/*
 * Holds fixed SDK tuning values. Each getter returns the same literal on every read, so changing a
 * value means editing this object.
 */
package com.velsavio.madsandroidsdk.config

object Configs {
    val initMultiProcessTimeout: Long
        get() = 60000L

    val loadAdTimeout: Long
        get() = 30000L

    val loadAdMultiProcessTimeout: Long
        get() = 33000L

    val preloadWaitTimeout: Long
        get() = 30000L

    val standardAdUnitRetryLimit: Int
        get() = 3

    val multiAdUnitLoadAdSlots: Int
        get() = 1

    val multiAdUnitLoadAdTimeout: Long
        get() = 33000L

    val interstitialPreloadBuffer: Int
        get() = 2

    val rewardedVideoPreloadBuffer: Int
        get() = 2

    val showAdMultiProcessTimeout: Long
        get() = 5000L

    /**
     * Unlike the getters above, this list is built once when the object initializes; its entries
     * run from largest to smallest.
     */
    val priceFloorPercentages: List<Double> = listOf(20.0, 10.0, 5.0)
}
