/*
 * Maps integer ids to content ratings by declaration order.
 */
package com.velsavio.madsandroidsdk.parameters

/**
 * The maximum content rating of the ads, by id in declaration order.
 */
enum class ContentRating {
    General,
    ParentalGuidance,
    Teen,
    MatureAudience;

    companion object {
        /**
         * Id 2 gives Teen; a negative id or one above 3 gives null.
         */
        fun getContentRatingFromId(id: Int): ContentRating? {
            return entries.find { it.ordinal == id }
        }
    }
}
