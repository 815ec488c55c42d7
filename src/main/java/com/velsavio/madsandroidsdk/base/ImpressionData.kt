package com.velsavio.madsandroidsdk.base

/**
 * Immutable pair; revenue is a Double in the given currency.
 */
class ImpressionData constructor(
    /**
     * Currency of the impression revenue.
     */
    val currency: String,

    /**
     * Ad revenue.
     */
    val revenue: Double
)
