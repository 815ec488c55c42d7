/*
 * Maps the wrapper's integer ids and names to the ad SDK's AdFormat, BannerPosition and Mediation
 * values. Each enum pairs its constants with SDK values. Its companion scans values() in
 * declaration order and returns null when nothing matches, so callers must handle an unknown id or
 * name.
 */
package com.velsavio.ads.mads

import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.mediation.Mediation
import com.velsavio.madsandroidsdk.utils.BannerPosition

internal class MAdsWrapperUtils {
    /**
     * Ids are single bits (1, 2, 4), but the lookup below compares for equality. A combined value
     * such as 3 therefore matches nothing and yields null.
     */
    enum class MAdsWrapperAdFormat(val id: Int, private val adFormat: AdFormat) {
        Banners(0x1, AdFormat.Banner),
        Interstitials(0x2, AdFormat.Interstitial),
        RewardedVideos(0x4, AdFormat.RewardedVideo);

        companion object {
            internal fun getAdFormatFromId(id: Int): AdFormat? {
                for (value in values()) {
                    if (value.id == id) return value.adFormat
                }
                return null
            }
        }
    }

    /**
     * Ids run from 0 for top-left to 6 for bottom-right, and any other id gives null.
     */
    enum class MAdsWrapperBannerPosition(val id: Int, val position: BannerPosition) {
        TOP_LEFT(0x0, BannerPosition.TOP_START),
        TOP_CENTER(0x1, BannerPosition.TOP_CENTER_HORIZONTAL),
        TOP_RIGHT(0x2, BannerPosition.TOP_END),
        CENTERED(0x3, BannerPosition.CENTER),
        BOTTOM_LEFT(0x4, BannerPosition.BOTTOM_START),
        BOTTOM_CENTER(0x5, BannerPosition.BOTTOM_CENTER_HORIZONTAL),
        BOTTOM_RIGHT(0x6, BannerPosition.BOTTOM_END);

        companion object {
            internal fun getBannerPositionById(id: Int): BannerPosition? {
                for (value in values()) {
                    if (value.id == id) return value.position
                }
                return null
            }
        }
    }
    enum class MAdsWrapperMediation(val madsMediation: Mediation) {
        AdMob(Mediation.AdMob),
        AppLovin(Mediation.AppLovin),
        IronSource(Mediation.IronSource);

        companion object {
            /**
             * Matches the exact, case-sensitive constant name, so "AdMob" returns AdMob but
             * "admob" returns null.
             */
            fun getLocalMediationByName(name: String): MAdsWrapperMediation? {
                for (value in values()) {
                    if (value.name == name) return value
                }
                return null
            }

            fun getLocalMediationNamesList(): List<String> {
                return values().map { it.name }
            }

            /**
             * Ids are ordinals: 0 is AdMob, 1 is AppLovin and 2 is IronSource. Reordering the
             * constants changes which mediation an id selects.
             */
            fun getMadsMediationById(id: Int): Mediation? {
                for (value in values()) {
                    if (value.ordinal == id) return value.madsMediation
                }
                return null
            }
        }
    }
}
