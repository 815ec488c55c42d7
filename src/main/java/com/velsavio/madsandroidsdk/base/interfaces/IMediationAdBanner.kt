/*
 * Adds banner behaviour to a mediation ad, with the format fixed to Banner: a banner view that may
 * be null, its size, a hidden flag, and setters for position, size, background color and refresh
 * interval.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import android.util.Size
import android.view.View
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.utils.BannerPosition

interface IMediationAdBanner : IMediationAd {
    override val adFormat: AdFormat
        get() = AdFormat.Banner

    val bannerView: View?
    fun setBannerPosition(bannerPosition: BannerPosition?)
    fun setBannerSize(width: Float, height: Float)
    fun setBannerBackgroundColor(color: Int)
    fun setBannerRefreshTimeInSeconds(refreshTimeInSeconds: Int)
    fun hideBanner()
    val isHidden: Boolean
    val bannerViewSize: Size
}
