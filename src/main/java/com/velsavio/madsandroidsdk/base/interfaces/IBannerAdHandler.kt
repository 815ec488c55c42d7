/*
 * Extends the ad handler contract for banners, with the format fixed to Banner, plus hide,
 * position and size controls and a hidden flag.
 */
package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.utils.BannerPosition

interface IBannerAdHandler : IAdHandler {
    override val adFormat: AdFormat get() = AdFormat.Banner

    fun hideBanner()
    fun setBannerPosition(bannerPosition: BannerPosition)
    fun setBannerSize(width: Float, height: Float)

    val isHidden: Boolean
}
