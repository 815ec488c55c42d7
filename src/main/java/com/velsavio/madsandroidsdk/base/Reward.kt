package com.velsavio.madsandroidsdk.base

/**
 * Immutable; amount is a Double, so fractional amounts are kept as given.
 */
class Reward(
    /**
     * Rewarded product.
     */
    val product: String,

    /**
     * Amount of the reward.
     */
    val amount: Double
)
