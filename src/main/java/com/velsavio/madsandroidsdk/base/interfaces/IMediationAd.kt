/*
 * Describes one ad from a mediation network: it reports its format and its AMediationManager,
 * loads, shows and destroys, takes an event listener, and exposes loading, ready and showing
 * state.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters

interface IMediationAd {
    val adFormat: AdFormat

    val mediationManager: AMediationManager

    /**
     * Unlike IAdHandler.loadAd there is no default, so callers must pass parameters.
     */
    fun loadAd(loadParameters: AdLoadParameters)
    fun destroyAd()
    fun setEventListener(mediationAdEventListener: IMediationAdEventListener)
    fun showAd(showParameters: AdShowParameters)
    val isLoading: Boolean
    val isReady: Boolean
    val isShowing: Boolean
}
