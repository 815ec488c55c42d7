/*
 * Holds the given measurer and the MRAID view, which is null until set.
 */
package app.task

import measurement.AdMeasurer
import mraid.MraidAdView

/** Loads an MRAID banner (LoadTask type 0) and keeps the view it made. */
class MraidBannerLoader(@JvmField val adMeasurer: AdMeasurer?) {
    @JvmField
    var mraidView: MraidAdView? = null
}
