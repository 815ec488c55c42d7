/*
 * Immutable show settings, created only through Builder, whose setters return the builder for
 * chaining.
 */
package com.velsavio.madsandroidsdk.parameters

/**
 * The entry point that asked for the show ("" when none) and an optional reward token.
 */
class AdShowParameters private constructor(
    val entryPointId: String,
    val rewardToken: Map<String, String>?
) {
    class Builder {
        private var entryPointId: String? = null
        private var rewardToken: Map<String, String>? = null

        fun setEntryPointId(entryPointId: String?) = apply { this.entryPointId = entryPointId }

        fun setRewardToken(rewardToken: Map<String, String>?) = apply { this.rewardToken = rewardToken }

        /**
         * A null or unset entry point becomes the empty string, so entryPointId is never null.
         */
        fun build() = AdShowParameters(entryPointId ?: "", rewardToken)
    }
}
