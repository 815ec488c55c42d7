/*
 * Collects the settings a mediation starts with through a chained Builder. build copies the ad
 * unit maps, so the result does not change with later builder calls. Standard ad units are a list
 * per format and post-bid units one id per format. Banners have no post-bid setter.
 */
package com.velsavio.madsandroidsdk.parameters

import com.velsavio.madsandroidsdk.base.AdFormat

/**
 * What the mediation starts with. A null post-bid id leaves its format out of [postBidAdUnitId].
 */
class MediationInitParameters private constructor(
    val appKey: String?,
    val childrenPrivacyProtection: Boolean?,
    val contentRating: ContentRating?,
    val standardAdUnitIds: Map<AdFormat, List<String>>,
    val postBidAdUnitId: Map<AdFormat, String>,
    val googleAdMobPreload: Boolean,
    val segmentName: String?,
    val segments: Map<String, String>?
) {
    class Builder {
        private var appKey: String? = null
        private var childrenPrivacyProtection: Boolean? = null
        private var contentRating: ContentRating? = null
        private val standardAdUnitIds = mutableMapOf<AdFormat, List<String>>()
        private val postBidAdUnitId = mutableMapOf<AdFormat, String>()
        private var googleAdMobPreload = false
        private var segmentName: String? = null
        private var segments: Map<String, String>? = null

        fun setAppKey(appKey: String?) = apply { this.appKey = appKey }

        fun setChildrenPrivacyProtection(enabled: Boolean?) = apply { childrenPrivacyProtection = enabled }

        fun setContentRating(contentRating: ContentRating?) = apply { this.contentRating = contentRating }

        /**
         * Each setter replaces the whole list for its format, so calling it twice keeps only the
         * second list.
         */
        fun setInterstitialStandardAdUnitIds(adUnitIds: List<String>) =
            apply { standardAdUnitIds[AdFormat.Interstitial] = adUnitIds }

        /**
         * A null id leaves any earlier id for the format in place rather than removing it.
         */
        fun setInterstitialPostBidAdUnitId(adUnitId: String?) =
            apply { adUnitId?.let { postBidAdUnitId[AdFormat.Interstitial] = it } }

        fun setRewardedVideoStandardAdUnitIds(adUnitIds: List<String>) =
            apply { standardAdUnitIds[AdFormat.RewardedVideo] = adUnitIds }

        fun setRewardedVideoPostBidAdUnitId(adUnitId: String?) =
            apply { adUnitId?.let { postBidAdUnitId[AdFormat.RewardedVideo] = it } }

        fun setBannerAdUnitIds(adUnitIds: List<String>) =
            apply { standardAdUnitIds[AdFormat.Banner] = adUnitIds }

        fun setGoogleAdMobPreload(enabled: Boolean) = apply { googleAdMobPreload = enabled }

        /**
         * The name and map are stored as given; startMediation uses the segment only when both are
         * non-null.
         */
        fun setSegment(name: String?, segments: Map<String, String>?) = apply {
            segmentName = name
            this.segments = segments
        }

        /**
         * toMap copies the two builder maps, while the segments map is passed on as given.
         */
        fun build() = MediationInitParameters(
            appKey, childrenPrivacyProtection, contentRating, standardAdUnitIds.toMap(),
            postBidAdUnitId.toMap(), googleAdMobPreload, segmentName, segments
        )
    }
}
