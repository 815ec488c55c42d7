/*
 * Holds the given measurer and the interstitial, which is null until set.
 */
package app.task

import mraid.MraidFullscreenAd

/** Loads an MRAID interstitial (LoadTask type 1) and keeps the ad it made. */
class MraidFullscreenLoader(@JvmField val adMeasurer: Any?) {
    @JvmField
    var mraidInterstitial: MraidFullscreenAd? = null
}
