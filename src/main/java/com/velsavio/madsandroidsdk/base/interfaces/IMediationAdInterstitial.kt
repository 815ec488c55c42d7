/*
 * Marks a mediation ad as interstitial by fixing its format.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.AdFormat

interface IMediationAdInterstitial : IMediationAd {
    override val adFormat: AdFormat
        get() = AdFormat.Interstitial
}
