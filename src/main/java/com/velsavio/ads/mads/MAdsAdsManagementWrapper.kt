/*
 * Bridges integer ad-format ids from native code to MAds SDK ad handlers, and reports SDK ad
 * events back to native code. Each public entry point is static for Java and JNI callers: it turns
 * the id into a handler through getAdHandler and forwards the call, or returns a neutral default
 * when no handler matches. Each handler lookup is given the listener for its format, and that
 * listener forwards every SDK callback to a native external function, tagged with the format id it
 * was built with. The lazily built listeners are the only state this code keeps.
 */
package com.velsavio.ads.mads

import com.velsavio.ads.mads.MAdsWrapperUtils.MAdsWrapperAdFormat
import com.velsavio.ads.mads.MAdsWrapperUtils.MAdsWrapperAdFormat.Companion.getAdFormatFromId
import com.velsavio.ads.mads.MAdsWrapperUtils.MAdsWrapperBannerPosition.Companion.getBannerPositionById
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.ImpressionData
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.Reward
import com.velsavio.madsandroidsdk.base.interfaces.IAdHandler
import com.velsavio.madsandroidsdk.base.interfaces.IBannerAdHandler
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import java.util.HashMap

/**
 * Singleton, so all callers share one listener per format for the whole process.
 */
object MAdsAdsManagementWrapper {

    /**
     * Interface definitions to be notified of MAds SDK IAdHandler lifecycle events.
     */
    class AdEventListener (private val adFormat: Int) : IMediationAdEventListener, IMediationAdRewardedVideoEventListener, IMediationAdBannerEventListener {

        override fun onAdLoaded(adInfo: MediationAdInfo) {
            // Resolves by argument list to the enclosing object's external onAdLoaded overload, so
            // this is a forward to native code rather than recursion.
            onAdLoaded(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement)
        }

        override fun onAdLoadFailed(adInfo: MediationAdInfo, error: String) {
            // Load failures report only the request id and error, with no ad unit or network
            // details.
            onAdLoadFailed(adFormat, adInfo.requestId, error)
        }

        override fun onAdShown(adInfo: MediationAdInfo, entryPointId: String) {
            onAdShown(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        override fun onAdShowFailed(adInfo: MediationAdInfo, error: String, entryPointId: String) {
            onAdShowFailed(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, error, entryPointId)
        }

        override fun onAdClicked(adInfo: MediationAdInfo, entryPointId: String) {
            onAdClicked(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        override fun onAdImpressionRegistered(adInfo: MediationAdInfo, impressionData: ImpressionData, entryPointId: String) {
            // Only the currency and revenue of the impression data reach native code.
            onAdImpressionRegistered(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, impressionData.currency, impressionData.revenue, entryPointId)
        }

        override fun onAdRewarded(adInfo: MediationAdInfo, reward: Reward, entryPointId: String) {
            // The Reward object is not forwarded; native code gets only the identifiers and entry
            // point.
            onAdRewarded(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        override fun onAdDismissed(adInfo: MediationAdInfo, entryPointId: String) {
            onAdDismissed(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        // region Banner Events Callbacks

        /**
         * Called when the banner is expanded.
         *
         * @param adInfo
         * @param entryPointId
         */
        override fun onAdExpanded(adInfo: MediationAdInfo, entryPointId: String) {
            onAdExpanded(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        /**
         * Called when the banner is collapsed.
         *
         * @param adInfo
         * @param entryPointId
         */
        override fun onAdCollapsed(adInfo: MediationAdInfo, entryPointId: String) {
            onAdCollapsed(adFormat, adInfo.adUnitId, adInfo.requestId, adInfo.networkName, adInfo.networkPlacement, entryPointId)
        }

        // endregion

    }


    // region Listener Instances

    private val interstitialEventListener: AdEventListener by lazy {
        // Built on first lookup and then reused, so every interstitial handler request passes the
        // same listener instance.
        AdEventListener(MAdsWrapperAdFormat.Interstitials.id)
    }
    private val rvEventListener: AdEventListener by lazy {
        AdEventListener(MAdsWrapperAdFormat.RewardedVideos.id)
    }
    private val bannerEventListener: AdEventListener by lazy {
        AdEventListener(MAdsWrapperAdFormat.Banners.id)
    }

    // endregion

    // region Private Functions

    @Suppress("UNCHECKED_CAST")
    private fun <T : IAdHandler> getAdHandler(adFormatId: Int): T? {
        // Ids that do not map to banner, interstitial or rewarded video reach the else branch and
        // yield null, which every public method turns into its default.
        return when (getAdFormatFromId(adFormatId)) {
            // The safe cast yields null instead of throwing when the handler cannot be cast, and a
            // null handler from the SDK also stays null.
            AdFormat.Banner -> MAdsSDK.getBannerAdHandler(bannerEventListener) as? T
            AdFormat.Interstitial -> MAdsSDK.getInterstitialAdHandler(interstitialEventListener) as? T
            AdFormat.RewardedVideo -> MAdsSDK.getRewardedVideoAdHandler(rvEventListener) as? T
            else -> null
        }
    }

    // endregion Private Functions

    // region Ad Management Methods

    @JvmStatic
    fun getBestAdValue(adFormatId: Int): Double {
        // Returns 0.0 when the id maps to no handler, so callers cannot tell "no handler" apart
        // from a real zero value.
        return getAdHandler<IAdHandler>(adFormatId)?.bestAdValue ?: 0.0
    }

    @JvmStatic
    fun isLoading(adFormatId: Int): Boolean {
        // Returns false when no handler exists, and the same holds for isReady and isShowing
        // below.
        return getAdHandler<IAdHandler>(adFormatId)?.isLoading ?: false
    }

    @JvmStatic
    fun isReady(adFormatId: Int): Boolean {
        return getAdHandler<IAdHandler>(adFormatId)?.isReady ?: false
    }

    @JvmStatic
    fun isShowing(adFormatId: Int): Boolean {
        return getAdHandler<IAdHandler>(adFormatId)?.isShowing ?: false
    }

    @JvmStatic
    fun loadAd(adFormatId: Int): Boolean {
        // Returns true as soon as a handler exists and a load is requested; the load result itself
        // arrives later through the listener's onAdLoaded or onAdLoadFailed.
        getAdHandler<IAdHandler>(adFormatId)?.let {
            // Uses default load parameters, so nothing per request can be passed through this
            // wrapper.
            it.loadAd(AdLoadParameters())
            return true
        }
        return false
    }

    @JvmStatic
    fun release(adFormatId: Int) {
        getAdHandler<IAdHandler>(adFormatId)?.release()
    }

    @JvmStatic
    fun showAd(adFormatId: Int, entryPointId: String?, rewardToken: HashMap<String, String>?): Boolean {
        // Entry point and reward token are passed through even when null; the entry point then
        // comes back in the show, click, reward and dismiss callbacks.
        getAdHandler<IAdHandler>(adFormatId)?.let {
            it.showAd(
                AdShowParameters.Builder()
                    .setEntryPointId(entryPointId)
                    .setRewardToken(rewardToken)
                    .build()
            )
            // True means only that show was requested; a failed show is reported through
            // onAdShowFailed.
            return true
        }
        return false
    }

    // endregion Ad Management Methods

    // region Banner Management Methods

    @JvmStatic
    fun hideBanner(): Boolean {
        // Always looks up the banner handler, so the banner methods ignore the format ids used by
        // the generic methods.
        getAdHandler<IBannerAdHandler>(MAdsWrapperAdFormat.Banners.id)?.let {
            it.hideBanner()
            return true
        }
        return false
    }

    @JvmStatic
    fun isHidden(): Boolean {
        // A missing banner handler reads as not hidden.
        return getAdHandler<IBannerAdHandler>(MAdsWrapperAdFormat.Banners.id)?.isHidden?: false
    }

    @JvmStatic
    fun removeBanner(): Boolean {
        // Destroys the banner ad instead of hiding it, unlike hideBanner.
        getAdHandler<IBannerAdHandler>(MAdsWrapperAdFormat.Banners.id)?.let {
            it.destroyAd()
            return true
        }
        return false
    }

    /**
     * Sets the banner position (when the id is known) and size, then shows the banner.
     *
     * @param positionId
     * @return whether a banner ad handler was available
     */
    @JvmStatic
    fun showBanner(entryPointId: String?, positionId: Int, width: Float, height: Float): Boolean {
        getAdHandler<IBannerAdHandler>(MAdsWrapperAdFormat.Banners.id)?.let {
            // An unknown position id leaves whatever position the handler already had, while size
            // is still applied below.
            getBannerPositionById(positionId)?.let { bannerPosition ->
                it.setBannerPosition(bannerPosition)
            }

            it.setBannerSize(width, height)
            // Does the handler lookup a second time inside showAd; a null reward token is passed
            // because banners take no reward.
            return showAd(MAdsWrapperAdFormat.Banners.id, entryPointId, null)
        }
        return false
    }

    // endregion Banner Management Methods

    // region External Function Callbacks
    private external fun onAdCollapsed(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    /**
     * These external functions are bound to native implementations by name and signature, so
     * renaming them or changing any parameter fails at call time with an unsatisfied link error.
     */
    private external fun onAdExpanded(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    private external fun onAdClicked(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    private external fun onAdDismissed(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    /**
     * Revenue crosses to native code as a double, with the currency passed alongside as a separate
     * string.
     */
    private external fun onAdImpressionRegistered(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, currency: String, revenue: Double, entryPointId: String)
    /**
     * This is the only callback without an ad unit id, network name, placement or entry point.
     */
    private external fun onAdLoadFailed(adFormat: Int, requestId: String, error: String)
    private external fun onAdLoaded(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String)
    private external fun onAdRewarded(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    private external fun onAdShowFailed(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, error: String, entryPointId: String)
    private external fun onAdShown(adFormat: Int, adUnitId: String, requestId: String, networkName: String, networkPlacement: String, entryPointId: String)
    // endregion External Function Callbacks
}
