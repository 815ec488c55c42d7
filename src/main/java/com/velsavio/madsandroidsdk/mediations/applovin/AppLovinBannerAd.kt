/*
 * Serves a banner unit through AppLovin MAX. Each load builds a fresh MaxAdView on the main
 * thread, wires one shared listener for load, show, revenue, expand and collapse callbacks, and
 * exposes that view as bannerView. A post-bid floor set beforehand is attached to every later
 * load. The background, refresh and auto-refresh calls act on the current view and do nothing
 * before a load or after destroyBannerAd.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.content.Context
import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxDemand
import com.applovin.mediation.ads.MaxAdView
import com.velsavio.madsandroidsdk.base.AMediationAdBanner
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A banner ad unit served through an AppLovin MAX ad view, made anew for each load. */
internal class AppLovinBannerAd(adUnitId: String, adEventListener: IMediationAdBannerEventListener) :
    AMediationAdBanner(adUnitId, adEventListener) {

    override val mediationManager: AMediationManager
        get() = AppLovinMediationManager

    /**
     * Extends the common adapter with the two banner-only callbacks, routed to this banner's own
     * onAdExpanded and onAdCollapsed.
     */
    private val maxListener = object : AppLovinAdListener(this), MaxAdViewAdListener {
        override fun onAdExpanded(maxAd: MaxAd) {
            this@AppLovinBannerAd.onAdExpanded(adInfo(maxAd))
        }

        override fun onAdCollapsed(maxAd: MaxAd) {
            this@AppLovinBannerAd.onAdCollapsed(adInfo(maxAd))
        }
    }
    private var adView: MaxAdView? = null
    private var revenueFloor: Double? = null

    override val bannerView: View?
        get() = adView

    override fun mediationSetPostBidFloorFromRevenue(revenueFloor: Double) {
        this.revenueFloor = revenueFloor
    }

    /**
     * MaxAdView is a View, so it is built and loaded inside withContext(Dispatchers.Main). The
     * view is stored before loadAd, so bannerView returns it while the load runs.
     */
    override suspend fun mediationLoadAd(context: Context, parameters: AdLoadParameters) {
        withContext(Dispatchers.Main) {
            val view = MaxAdView(adUnitId, context)
            view.setListener(maxListener)
            view.setRevenueListener(maxListener)
            revenueFloor?.let { view.setExtraParameter(MaxDemand.REVENUE_FLOOR, it.toString()) }
            adView = view
            view.loadAd()
        }
    }

    override fun setMediationBannerBackgroundColor() {
        backgroundColor?.let { adView?.setBackgroundColor(it) }
    }

    override fun setMediationBannerRefreshTime() {
        // The refresh interval goes to MAX as the ad_refresh_seconds extra parameter, in text
        // form; for example, 30 becomes "30".
        refreshTime?.let { adView?.setExtraParameter("ad_refresh_seconds", it.toString()) }
    }

    override fun startAutoRefresh() {
        adView?.startAutoRefresh()
    }

    override fun stopAutoRefresh() {
        adView?.stopAutoRefresh()
    }

    override fun destroyBannerAd() {
        adView?.destroy()
        adView = null
    }
}
