/*
 * Declares the per-format ad handler contract: loading, with default parameters, showing,
 * destroying and releasing ads, plus load, ready and showing state and the best ad value.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

interface IAdHandler {
    val adFormat: AdFormat

    fun loadAd(loadParameters: AdLoadParameters = AdLoadParameters())
    fun destroyAd()
    fun showAd(showParameters: AdShowParameters)
    val isLoading: Boolean
    val isReady: Boolean
    val bestAdValue: Double

    fun release()
    val isShowing: Boolean
}
