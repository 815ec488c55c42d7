/*
 * Manages a mediated banner: the app stores its position, its size in dp, a background color and a
 * refresh time here, and a show then places the network's bannerView. In the single-process show
 * the view goes into the activity's content view. In the multi-process show it is wrapped by a
 * SurfaceController into a SurfaceControlViewHost.SurfacePackage for another process, so
 * setSurfaceController must run before that show. Subclasses apply the color and refresh time, run
 * auto-refresh and destroy the network ad. preLoad and mediationDestroyAd clear the settings and
 * release the view and any surface controller on the main thread.
 */
package com.velsavio.madsandroidsdk.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.IBinder
import android.util.Size
import android.view.SurfaceControlViewHost
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.velsavio.madsandroidsdk.base.interfaces.AMediationAdBase
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdBanner
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.config.LogMessages
import com.velsavio.madsandroidsdk.multi.process.SurfaceController
import com.velsavio.madsandroidsdk.multi.process.SurfaceControllerListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.utils.BannerPosition
import com.velsavio.madsandroidsdk.utils.BannerUtils
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AMediationAdBanner(adUnitId: String, adEventListener: IMediationAdBannerEventListener) :
    AMediationAd(adUnitId, adEventListener), IMediationAdBanner {

    /**
     * Takes the value explicitly from the IMediationAdBanner implementation.
     */
    override val adFormat: AdFormat
        get() = super<IMediationAdBanner>.adFormat
    /**
     * This default is also restored by setBannerPosition(null) and by resetBannerParameters.
     */
    private var bannerPosition : BannerPosition = BannerPosition.TOP_CENTER_HORIZONTAL
    var backgroundColor : Int? = null
    /**
     * Requested width in dp. The setter logs it through dpToPx, and it is passed unchanged to
     * BannerUtils in placeBanner.
     */
    private var bannerWidth : Float = 0f
    private var bannerHeight : Float = 0f
    /**
     * Actual size in pixels, as returned by BannerUtils during placeBanner, and reported through
     * bannerViewSize. It is (0, 0) until a show places the view.
     */
    var bannerSize: Size = Size(0, 0)
    /**
     * Null means no refresh time was set. Subclasses read it in setMediationBannerRefreshTime.
     */
    var refreshTime : Int? = null
    /**
     * Set only by setSurfaceController. hideBanner checks whether it is null to choose the
     * multi-process path.
     */
    private var surfaceController : SurfaceController? = null

    abstract fun setMediationBannerBackgroundColor()
    abstract fun setMediationBannerRefreshTime()
    abstract fun startAutoRefresh()
    abstract fun stopAutoRefresh()
    abstract fun destroyBannerAd()

    /**
     * Only stores the color. Applying it is left to the subclass's
     * setMediationBannerBackgroundColor, which is not called here.
     */
    override fun setBannerBackgroundColor(color: Int) {
        backgroundColor = color
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Setting Background Color: $color")
    }

    override fun setBannerPosition(position: BannerPosition?) {
        bannerPosition = position ?: BannerPosition.TOP_CENTER_HORIZONTAL
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Setting Position: ${bannerPosition.name}")
    }

    /**
     * Both values are in dp. For example, a width of 320 is logged as dpToPx(320) pixels and as
     * 320 rounded.
     */
    override fun setBannerSize(width : Float, height : Float) {
        bannerWidth = width
        bannerHeight = height
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Setting New Size Pixels: ${BannerUtils.dpToPx(width)} x ${BannerUtils.dpToPx(height)} - Size: ${width.roundToInt()} x ${height.roundToInt()}")
    }

    /**
     * Unlike the color setter, this pushes the value to the network right away through
     * setMediationBannerRefreshTime.
     */
    override fun setBannerRefreshTimeInSeconds(seconds: Int) {
        refreshTime = seconds
        setMediationBannerRefreshTime()
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Setting Refresh Time In Seconds: $seconds")
    }

    /* * * * * * * * * *
     *
     * Listener Functions
     *
     * * * * * * * * * */

    fun onAdCollapsed(adInfo: MediationAdInfo) {
        // Logging happens on the calling thread. The listener call is posted to the main coroutine
        // scope, and the safe cast skips it if the listener is not a banner listener.
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.ONADCOLLAPSED, adFormat.name, getCompleteAdUnitIdInfoForLog(adInfo), adInfo.networkName, currentEntryPointId)
        coroutineMain.launch {
            (adEventListener as? IMediationAdBannerEventListener)?.onAdCollapsed(
                adInfo,
                currentEntryPointId
            )
        }
    }

    /**
     * Same flow as onAdCollapsed, but for the expanded event.
     */
    fun onAdExpanded(adInfo: MediationAdInfo) {
        MediationUtils.logFromMessages(LogLevel.DEBUG, LogMessages.ONADEXPANDED, adFormat.name, getCompleteAdUnitIdInfoForLog(adInfo), adInfo.networkName, currentEntryPointId)
        coroutineMain.launch {
            (adEventListener as? IMediationAdBannerEventListener)?.onAdExpanded(
                adInfo,
                currentEntryPointId
            )
        }
    }

    /* * * * * * * * * *
     *
     * Mediation Functions
     *
     * * * * * * * * * */

    override suspend fun preLoad(context: Context, adLoadParameters: AdLoadParameters) {
        // Runs on Main because removing the view touches the view hierarchy. Settings stored
        // before preLoad are wiped here, so setters must be called after loading starts. Failures
        // are only logged, so loading continues.
        withContext(Dispatchers.Main) {
            try {
                resetBannerParameters()
                releaseBannerView()
            } catch (e: Exception) {
                MediationUtils.log(LogLevel.WARN, "Banner - Loading - Error preparing the banner - Error: ${e.message}")
            }
        }
    }

    /**
     * Restores every setting to its initial value: TOP_CENTER_HORIZONTAL, a 0 x 0 size, and no
     * color or refresh time.
     */
    private fun resetBannerParameters() {
        bannerPosition = BannerPosition.TOP_CENTER_HORIZONTAL
        bannerWidth = 0f
        bannerHeight = 0f
        bannerSize = Size(0, 0)
        backgroundColor = null
        refreshTime = null
    }

    /**
     * Uses the loaded bannerView. Without one, it releases everything and reports a show failure.
     */
    override suspend fun mediationShowAd(activity: Activity, adShowParameters: AdShowParameters) {
        bannerView?.let { adView ->
            withContext(Dispatchers.Main) {
                try {
                    when {
                        // Resume after hideBanner: the view is still attached, so it is only made
                        // visible again and auto-refresh restarts.
                        currentState == AMediationAdBase.AdState.Displaying && previousState == AMediationAdBase.AdState.Hidden -> {
                            adView.visibility = View.VISIBLE
                            startAutoRefresh()
                            onAdShown(currentLoadedAdInfo)
                        }
                        else -> {
                            // A View can have only one parent, and addContentView throws if it is
                            // still attached elsewhere.
                            val parent = adView.parent as? ViewGroup
                            parent?.removeView(adView)

                            // Sets the view's layout params and records bannerSize. addContentView
                            // below reuses those params.
                            placeBanner(activity, adView, bannerPosition, bannerWidth, bannerHeight)

                            // Add insets listeners for banners that pin to the top so the top system bar
                            // inset is reflected as a top margin, keeping the ad clear of it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                when (bannerPosition) {
                                    BannerPosition.TOP_START, BannerPosition.TOP_CENTER_HORIZONTAL, BannerPosition.TOP_END -> {
                                        // The listener casts layoutParams to
                                        // FrameLayout.LayoutParams, so placeBanner must have set
                                        // that type. Example: a 63 px top system-bar inset becomes
                                        // a 63 px top margin. Returning CONSUMED stops the insets
                                        // going further down.
                                        ViewCompat.setOnApplyWindowInsetsListener(adView) { view, insets ->
                                            val statusBarHeight = insets.getInsets(
                                                WindowInsetsCompat.Type.systemBars()
                                            ).top

                                            (view.layoutParams as FrameLayout.LayoutParams).topMargin = statusBarHeight

                                            MediationUtils.log(LogLevel.DEBUG, "Banner - Set View Margin - SystemBar - Top: $statusBarHeight")

                                            WindowInsetsCompat.CONSUMED
                                        }
                                    }
                                    else -> {}
                                }
                            }

                            activity.addContentView(adView, adView.layoutParams)
                            onAdShown(currentLoadedAdInfo)
                        }
                    }
                } catch (e: Exception) {
                    // Detaches and destroys any partly placed banner before reporting the failure.
                    releaseBannerView()
                    onAdShowFailed(currentLoadedAdInfo, "Unable to show the banner - Error: ${e.message}")
                }
            }
        } ?: run {
            // Release runs on Main, but the failure is reported from the caller's dispatcher. This
            // call also passes currentEntryPointId.
            withContext(Dispatchers.Main) {
                releaseBannerView()
            }
            onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed", currentEntryPointId)
        }
    }

    /**
     * The view is released on Main before the settings are cleared, so destroyBannerAd still sees
     * the old settings.
     */
    override suspend fun mediationDestroyAd() {
        withContext(Dispatchers.Main) {
            releaseBannerView()
        }
        resetBannerParameters()
    }

    /**
     * Stores the pixel size that BannerUtils actually applied, which may differ from the requested
     * dp size.
     */
    private fun placeBanner(context: Context, view : View, position : BannerPosition, width: Float, height: Float) {
        val currentBannerSize = BannerUtils.setBannerSizeAndPosition(context, view, position, width, height)
        bannerSize = Size(currentBannerSize.width, currentBannerSize.height)
        MediationUtils.log(LogLevel.DEBUG, "Banner - Current Banner Size Pixels: ${bannerSize.width} x ${bannerSize.height} - Size: ${BannerUtils.pxToDp(bannerSize.width)} x ${BannerUtils.pxToDp(bannerSize.height)}")
    }

    /**
     * Order: the surface controller is released first (API 30+ only), then the view is detached,
     * then the network ad is destroyed. surfaceController is cleared on every API level.
     * Exceptions are logged, not rethrown, so callers always continue.
     */
    private fun releaseBannerView() {
        try {
            // Clean up multi-process resources first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                surfaceController?.release()
            }
            surfaceController = null

            // Clean up standard banner view
            bannerView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
            }
            destroyBannerAd()
        } catch (e: Exception) {
            MediationUtils.log(LogLevel.WARN, "Error resetting the banner view - Error: ${e.message}")
        }
    }

    /* * * * * * * * * *
     *
     * Multi-Process Flow
     *
     * * * * * * * * * */

    internal fun setSurfaceController(
        hostToken: IBinder?,
        displayId : Int,
        controllerListener: SurfaceControllerListener
    ) {
        // Wraps the caller's listener. A shown surface marks the ad Displayed before the caller
        // hears of it.
        surfaceController =
            SurfaceController(
                object : SurfaceControllerListener {
                    // The state becomes Displayed here, not in mediationShowAd, because the
                    // surface appears asynchronously.
                    override fun onSurfaceViewShow(surfacePackage: SurfaceControlViewHost.SurfacePackage) {
                        setAdCurrentState(AMediationAdBase.AdState.Displayed)
                        controllerListener.onSurfaceViewShow(surfacePackage)
                    }

                    override fun onSurfaceViewFailed(error: String) {
                        // Release is launched, not awaited, so controllerListener may hear of the
                        // failure before cleanup finishes.
                        coroutineMain.launch {
                            releaseBannerView()
                        }
                        controllerListener.onSurfaceViewFailed(error)
                    }
                }
            ).apply {
                // hostToken and displayId are assigned after construction and are read by the
                // controller when it builds the package.
                this.hostToken = hostToken
                this.displayId = displayId
            }
    }

    override val bannerViewSize: Size get() {
        return bannerSize
    }

    /**
     * Multi-process show. It needs API 30+ (R) for SurfaceControlViewHost; older versions release
     * and fail at once.
     */
    override suspend fun mediationShowAd(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            when {
                // No visibility change is needed, because hideBanner leaves the view visible when
                // a surface controller exists.
                currentState == AMediationAdBase.AdState.Displaying && previousState == AMediationAdBase.AdState.Hidden -> {
                    startAutoRefresh()
                    onAdShown(currentLoadedAdInfo)
                }
                else -> {
                    bannerView?.let { adView ->
                        try {
                            // Setting the size of the view and placing it at TOP_START
                            placeBanner(context, adView, BannerPosition.TOP_START, bannerWidth, bannerHeight)

                            // Retrieving the default banner width and height in pixels
                            val size = BannerUtils.getBannerDefaultSize(context)

                            // Creating a SurfacePackage for the view so it can be displayed in a separate process.
                            surfaceController?.run {
                                // The package uses BannerUtils' default pixel size, not bannerSize
                                // from placeBanner. Success is reported later through
                                // onSurfaceViewShow.
                                createSurfacePackage(context, adView, size.widthPixels, size.heightPixels)
                            } ?: run {
                                // Reached when setSurfaceController was never called or the
                                // controller was already released.
                                releaseBannerView()
                                onAdShowFailed(
                                    currentLoadedAdInfo,
                                    "Multi-Process Banner - SurfaceController not available"
                                )
                            }
                        } catch (e: Exception) {
                            releaseBannerView()
                            onAdShowFailed(currentLoadedAdInfo, "Unable to show the banner - Error: ${e.message}")
                        }
                    } ?: run {
                        releaseBannerView()
                        onAdShowFailed(currentLoadedAdInfo, " The ad is not ready to be displayed")
                    }
                }
            }
        } else {
            // On pre-R devices the view is still released, so a loaded ad is destroyed.
            releaseBannerView()
            onAdShowFailed(currentLoadedAdInfo, "Multi-Process Banner is not supported by this Android Version.")
        }
    }

    /* * * * * * * * * *
     *
     * Ad Control Functions
     *
     * * * * * * * * * */

    override val isHidden: Boolean
        /**
         * Synchronized on this instance, matching hideBanner.
         */
        @Synchronized get() {
            return currentState == AMediationAdBase.AdState.Hidden
        }

    /**
     * Hides only from Displayed, and the state changes inside a launched coroutine. So isHidden
     * can still return false just after this returns, and a second call in that window passes the
     * check again.
     */
    @Synchronized
    override fun hideBanner() {
        when {
            currentState == AMediationAdBase.AdState.Displayed  -> {
                coroutineMain.launch {
                    MediationUtils.log(LogLevel.DEBUG, "Banner - Hiding - Placement: ${getCompleteAdUnitIdInfoForLog(currentLoadedAdInfo)} - Network: ${currentLoadedAdInfo.networkName}")

                    // In the surface flow the view is left unchanged; only the state and
                    // auto-refresh change.
                    if (surfaceController != null) {
                        setAdCurrentState(AMediationAdBase.AdState.Hidden)
                        stopAutoRefresh()
                    } else {
                        // With no bannerView, the state stays Displayed.
                        bannerView?.let { adView ->
                            adView.visibility = View.GONE
                            setAdCurrentState(AMediationAdBase.AdState.Hidden)
                            stopAutoRefresh()
                        }
                    }
                }
            }

            else -> {
                // Every other state, including Hidden, is only logged, so repeated hides do
                // nothing.
                MediationUtils.log(LogLevel.DEBUG, "$adFormat - Trying to hide the banner with invalid state - Current State: $currentState")
            }
        }
    }
}
