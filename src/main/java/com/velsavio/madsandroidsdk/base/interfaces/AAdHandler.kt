package com.velsavio.madsandroidsdk.base.interfaces

import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.AMediationAd
import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.ImpressionData
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the list of [com.velsavio.madsandroidsdk.base.AMediationAd] (Standard and Post-bid) given
 * for each [AdFormat] available on the [MAdsSDK.standardAdUnitIdsPerFormat] and
 * [MAdsSDK.postBidAdUnitId]. Handling the load, retrieving the best revenue, and showing the best
 * Ad available.
 */
abstract class AAdHandler: IAdHandler, IMediationAdEventListener {

    open var adBeingUsed: AMediationAd? = null
    private var postBidAd: AMediationAd? = null
    val standardAdUnits = mutableMapOf<String, AMediationAd>()
    var adEventListener: IMediationAdEventListener? = null
    private var loading = false
    private var sessionNotified = false
    private val loadStatuses = mutableMapOf<String, Boolean>()
    private val scope = CoroutineScope(Dispatchers.IO)


    /**
     * The best bid available, between [standardAdUnits] and [postBidAd].
     */
    override val bestAdValue: Double
        get() {
            // Includes the post-bid unit; 0.0 means no unit is ready, not a zero-revenue ad.
            return selectBestAd(true, true)?.currentAdInfo?.revenue ?: 0.0
        }

    /**
     * The best [standardAdUnits] bid available.
     */
    internal val bestAvailableStandardAdRevenue: Double
        get() {
            // Standard units only, with logging off, so it can be polled without flooding the log.
            return selectBestAd(false, false)?.currentAdInfo?.revenue ?: 0.0
        }

    /**
     * The Post-bid ad unit, if there is one.
     */
    internal val postBidAdUnit: AMediationAdBasePostBid?
        get() {
            return postBidAd
        }

    /**
     * The standard AdUnitIds configured for this format, or an empty list.
     */
    open val standardAdUnitIds: List<String>
        get() {
            return MAdsSDK.standardAdUnitIdsPerFormat[adFormat].orEmpty()
        }

    /**
     * True while a loading session is running.
     */
    @get:Synchronized
    override val isLoading: Boolean
        get() {
            return loading
        }

    /**
     * True if any Ad in the [standardAdUnits] or the [postBidAd] is ready
     */
    @get:Synchronized
    override val isReady: Boolean
        get() {
            // One ready standard unit is enough; the post-bid unit is consulted only when none of
            // them is ready.
            standardAdUnits.values.forEach { ad ->
                if (ad.isReadyInternal()) {
                    return true
                }
            }

            postBidAd?.let {
                return it.isReadyInternal()
            }

            return false
        }

    /**
     * True if a fullscreen Ad is being displayed.
     */
    @get:Synchronized
    override val isShowing: Boolean
        get() {
            adBeingUsed?.let { ad ->
                if (ad.isShowing) {
                    return true
                }
            }

            standardAdUnits.values.forEach { ad ->
                if (ad.isShowing) {
                    return true
                }
            }

            postBidAd?.let { ad ->
                return ad.isShowing
            }

            return false
        }

    /**
     * Creates the missing standard ad units for the given AdUnitIds and the Post-bid ad unit,
     * destroying the Post-bid ad unit when its AdUnitId is empty.
     */
    private fun prepareAdUnits(adUnitIds: List<String>) {
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Preparing AdUnitIds")

        // Without a mediation manager no units are created and the existing ones are kept.
        MAdsSDK.mediationManager?.let { mediationManager ->
            adUnitIds.forEach { adUnitId ->
                if (standardAdUnits[adUnitId] == null) {
                    val standardAdUnit = getAdUnitInternal(mediationManager, adUnitId)
                    standardAdUnits[adUnitId] = standardAdUnit
                }
            }

            // A missing entry for this format leaves the post-bid unit as it is; only an empty id
            // destroys it.
            MAdsSDK.postBidAdUnitId[adFormat]?.let { postBidAdUnitId ->
                if (postBidAdUnitId.isNotEmpty()) {
                    if (postBidAd == null) {
                        postBidAd = getAdUnitInternal(mediationManager, postBidAdUnitId)
                    }
                } else {
                    postBidAd?.destroyAd()
                    postBidAd = null
                }
            }
        }
    }

    internal abstract fun getAdUnitInternal(
        mediationManager: AMediationManager,
        adUnitId: String
    ): AMediationAd

    companion object {

        private fun logMessage(logEnabled: Boolean, msg: String) {
            if (logEnabled) MediationUtils.log(LogLevel.DEBUG, msg)
        }
    }


    /**
     * Selects the ready ad with the highest revenue among the standard ad units and, optionally,
     * the post-bid ad unit.
     *
     * @param includePostBid if the best Ad can come from the Post Bid
     * @param logEnabled if the method is logging the bids or not
     */
    @Synchronized
    fun selectBestAd(includePostBid: Boolean, logEnabled: Boolean): AMediationAd? {
        var bestAd: AMediationAd? = null

        standardAdUnits.values.forEach { ad ->
            if (ad.isReadyInternal()) {
                // The comparison is strict, so on equal revenue the earlier unit in map insertion
                // order wins, e.g. 0.5 and 0.5 keeps the first.
                if (bestAd == null) {
                    bestAd = ad
                } else if (ad.currentAdInfo.revenue > bestAd!!.currentAdInfo.revenue) {
                    logMessage(logEnabled,"$adFormat - Ad Handler - Comparing Available Standard Ads - " +
                            "Standard AdUnitId: ${ad.adUnitId} - ${ad.currentAdInfo.revenue} > " +
                            "${bestAd!!.adUnitId} - ${bestAd!!.currentAdInfo.revenue}")

                    bestAd = ad
                } else {
                    logMessage(logEnabled, "$adFormat - Ad Handler - Comparing Available Standard Ads - " +
                            "Standard AdUnitId: ${bestAd!!.adUnitId} - ${bestAd!!.currentAdInfo.revenue} > " +
                            "${ad.adUnitId} - ${ad.currentAdInfo.revenue}")
                }
            }
        }

        // The post-bid ad must beat the best standard revenue strictly, or it wins only when no
        // standard unit is ready.
        if (includePostBid) {
            postBidAd?.let { ad ->
                if (ad.isReadyInternal()) {
                    bestAd?.let {
                        if (ad.currentAdInfo.revenue > bestAd!!.currentAdInfo.revenue) {
                            logMessage(logEnabled,"$adFormat - Ad Handler - Comparing Available Post-Bid Ad - " +
                                    "Post-Bid AdUnitId: ${ad.adUnitId} - ${ad.currentAdInfo.revenue} > " +
                                    "${bestAd!!.adUnitId} - ${bestAd!!.currentAdInfo.revenue}")

                            bestAd = ad
                        } else {
                            logMessage(logEnabled,"$adFormat - Ad Handler - Comparing Available Post-Bid Ad - " +
                                    "Standard AdUnitId: ${bestAd!!.adUnitId} - ${bestAd!!.currentAdInfo.revenue} > " +
                                    "${ad.adUnitId} - ${ad.currentAdInfo.revenue}")
                        }
                    } ?: run {
                        bestAd = ad
                    }
                }
            }
        }

        // "No fill" is used only in the log; the caller gets null.
        val adUnitId = bestAd?.adUnitId ?: "No fill"
        val revenue = bestAd?.currentAdInfo?.revenue ?: 0.0
        logMessage(logEnabled, "$adFormat - Ad Handler - Best Ad Available - AdUnitId: $adUnitId - Revenue: $revenue")

        return bestAd
    }


    /**
     * Checks if every AdUnit in the [standardAdUnits] and the [postBidAd] is ready.
     *
     * @return true if every AdUnit has finished its ad load and is ready to be displayed.
     */
    @Synchronized
    fun areAllAdsReady(): Boolean {
        // True when no units exist at all.
        standardAdUnits.values.forEach { ad ->
            if (!ad.isReadyInternal()) {
                return false
            }
        }

        postBidAd?.let { ad ->
            if (!ad.isReadyInternal()) {
                return false
            }
        }

        return true
    }

    /**
     * Starts the Ad load of the given ad unit.
     */
    fun enqueueAdLoad(mediationAd: AMediationAdBase) {
        // Each unit loads with default AdLoadParameters, not the ones passed to the handler.
        val adUnitId = mediationAd.adUnitId

        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Load Ad Enqueued - AdUnitId: $adUnitId")
        mediationAd.loadAd(AdLoadParameters())
    }

    /**
     * Checks if all ad loads have been finished.
     *
     * @return true if all loadStatuses for every Ad handled by this class contain true.
     */
    private fun allLoadsFinished(): Boolean {
        // A missing status counts as unfinished, so a unit added after the session started keeps
        // it open until that unit reports.
        standardAdUnits.keys.forEach { key ->
            val adStatus = loadStatuses[key]

            if (adStatus == null || !adStatus) {
                return false
            }
        }

        postBidAd?.let {
            val adStatus = loadStatuses[it.adUnitId]
            if (adStatus == null || !adStatus) {
                return false
            }
        }

        return true
    }

    /**
     * Finishes the current loading session by setting [loading] and [sessionNotified] to false.
     */
    private fun finishLoadingSession() {
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Finishing loading session - SessionId: $loading")
        loading = false
        sessionNotified = false
    }

    /**
     * Checks that no [adBeingUsed] is currently showing. If one is showing for another entry point,
     * an [IMediationAdEventListener.onAdShowFailed] call is sent.
     *
     * @param showParameters The Mediation Ad information about the full screen content.
     */
    fun canShowAd(showParameters: AdShowParameters): Boolean {
        // A second show request from the same entry point is ignored silently; another entry point
        // gets a show failure.
        adBeingUsed?.let { ad ->
            if (ad.isShowing) {
                if (ad.currentEntryPointId != showParameters.entryPointId) {
                    adEventListener?.onAdShowFailed(MediationAdInfo(), "Ad Handler - Unable to Show an Ad while showing another", showParameters.entryPointId)
                }

                return false
            }
        }

        return true
    }

    /**
     * Releases all associated resources of this [AAdHandler] and prevents future resource loads.
     */
    @Synchronized
    override fun release() {
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Releasing AdHandler Resources")

        // Cleared before the units are destroyed, so load callbacks raised while destroying are
        // ignored and nothing is forwarded.
        loading = false
        sessionNotified = false
        adBeingUsed = null
        adEventListener = null
        standardAdUnits.values.forEach { ad ->
            ad.destroyAd()
        }
        standardAdUnits.clear()
        postBidAd?.destroyAd()
        postBidAd = null
        loadStatuses.clear()
    }

    /**
     * Destroys the ad being used.
     */
    @Synchronized
    override fun destroyAd() {
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Destroying Ad")
        // The same object remains in standardAdUnits or postBidAd; only this reference is dropped.
        adBeingUsed?.destroyAd()
        adBeingUsed = null
    }

    /**
     * Sets the [IMediationAdEventListener] which will notify result callbacks.
     */
    @Synchronized
    internal fun setEventListener(newAdEventListener: IMediationAdEventListener) {
        adEventListener = newAdEventListener
    }

    /**
     * Starts a loading session for the [standardAdUnits] and the [postBidAd].
     * If a session is already running and an ad has been loaded, it notifies
     * [IMediationAdEventListener.onAdLoaded] with the best ad available.
     * If all ads are already ready, it notifies the best one without starting a session.
     *
     * @param loadParameters information about the load.
     */
    @Synchronized
    override fun loadAd(loadParameters: AdLoadParameters) {
        if (loading) {
            MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - The loading is already running")

            // If no ad has loaded yet, the pending first success will notify, so nothing is sent
            // here.
            if (sessionNotified) {
                selectBestAd(true, false)?.let { ad ->
                    adEventListener?.onAdLoaded(ad.currentAdInfo)
                }
            }
        } else {
            if (!MAdsSDK.isInitialized) {
                adEventListener?.onAdLoadFailed(MediationAdInfo(), "$adFormat - Ad Handler - The MAds SDK has been not initialized.")
                return
            }

            val adUnitIds = standardAdUnitIds

            if (adUnitIds.isEmpty()) {
                adEventListener?.onAdLoadFailed(MediationAdInfo(), "$adFormat - Ad Handler - The MAds SDK has been initialized with no AdUnitIds.")
                return
            }

            prepareAdUnits(adUnitIds)

            // Checked after the units exist so their showing state is included.
            if (isShowing) {
                adEventListener?.onAdLoadFailed(MediationAdInfo(), "$adFormat - Ad Handler - The load Ad can't start while there is an Ad being shown.")
            } else if (areAllAdsReady()) {
                MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - All Ads are ready - Loading session hasn't started.")

                selectBestAd(true, true)?.let { ad ->
                    adEventListener?.onAdLoaded(ad.currentAdInfo)
                }
            } else {
                // Every status is set to false before any load starts, so early callbacks find
                // their entry and the session cannot finish too soon.
                loading = true
                sessionNotified = false
                standardAdUnits.keys.forEach { key ->
                    loadStatuses[key] = false
                }

                postBidAd?.let {
                    loadStatuses[it.adUnitId] = false
                }

                MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Start loading session")

                // Loads are started on the IO dispatcher after this method returns and releases
                // the lock; they take it again, so a release cannot clear the units mid-way.
                scope.launch {
                    synchronized(this@AAdHandler) {
                        standardAdUnits.forEach {
                            it.value.let {
                                enqueueAdLoad(it)
                            }
                        }

                        postBidAd?.let {
                            enqueueAdLoad(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the best Ad available, which becomes the [adBeingUsed].
     * If no Ad is available, a show failure is notified.
     *
     * @param showParameters the ad information about the full screen content.
     */
    @Synchronized
    override fun showAd(showParameters: AdShowParameters) {
        if (!canShowAd(showParameters))  return
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Ad Handler - Showing the Best Ad available")

        selectBestAd(true, true)?.let {
            // Set before showing, so a show failure or dismiss that arrives synchronously clears
            // it afterwards instead of being overwritten.
            adBeingUsed = it
            it.showAd(showParameters)
        } ?: run {
            adEventListener?.onAdShowFailed(MediationAdInfo(), "Ad Handler - No Ad Available to show", showParameters.entryPointId)
        }
    }

    /**
     * Marks the AdUnit as finished loading and notifies only the first successful load of the
     * session. The session finishes once every AdUnit has finished loading.
     *
     * @param adInfo information about the adapter that loaded the ad
     */
    @Synchronized
    override fun onAdLoaded(adInfo: MediationAdInfo) {
        // Callbacks arriving outside a session, e.g. after release, change nothing.
        if (loading) {
            loadStatuses[adInfo.adUnitId] = true

            // Only the first success is forwarded, with that unit's info rather than the best;
            // higher bids that arrive later are reported by the next loadAd call.
            if (!sessionNotified) {
                sessionNotified = true
                adEventListener?.onAdLoaded(adInfo)
            }

            if (allLoadsFinished()) {
                finishLoadingSession()
            }
        }
    }

    /**
     * Marks the AdUnit as finished loading. Only when every AdUnit has finished loading the session
     * is finished, notifying the failure reason if nothing was notified during the session.
     * To do not notify more than once we use the sessionNotified.
     *
     * @param adInfo information about the adapter that tried to load the ad
     * @param error the description of the error.
     */
    @Synchronized
    override fun onAdLoadFailed(adInfo: MediationAdInfo, error: String) {
        if (loading) {
            loadStatuses[adInfo.adUnitId] = true

            // A failure is reported only when every unit has finished and none succeeded; the
            // error is the last failing unit's.
            if (allLoadsFinished()) {
                if (!sessionNotified) {
                    sessionNotified = true
                    adEventListener?.onAdLoadFailed(MediationAdInfo(), error)
                }

                finishLoadingSession()
            }
        }
    }

    /**
     * Forwards the show event from the best Ad Network to the [adEventListener].
     */
    override fun onAdShown(adInfo: MediationAdInfo, entryPointId: String) {
        adEventListener?.onAdShown(adInfo, entryPointId)
    }

    /**
     * Clears the [adBeingUsed] and forwards the show failure to the [adEventListener].
     */
    override fun onAdShowFailed(adInfo: MediationAdInfo, error: String, entryPointId: String) {
        // Cleared so canShowAd lets the next show through.
        adBeingUsed = null
        adEventListener?.onAdShowFailed(adInfo, error, entryPointId)
    }

    /**
     * Clears the [adBeingUsed] and forwards the dismiss event to the [adEventListener].
     */
    override fun onAdDismissed(adInfo: MediationAdInfo, entryPointId: String) {
        adBeingUsed = null
        adEventListener?.onAdDismissed(adInfo, entryPointId)
    }

    /**
     * Forwards the registered impression event from the shown Ad Network.
     */
    override fun onAdImpressionRegistered(adInfo: MediationAdInfo, impressionData: ImpressionData, entryPointId: String) {
        adEventListener?.onAdImpressionRegistered(adInfo, impressionData, entryPointId)
    }

    /**
     * Forwards the click event from the shown Ad Network.
     */
    override fun onAdClicked(adInfo: MediationAdInfo, entryPointId: String) {
        adEventListener?.onAdClicked(adInfo, entryPointId)
    }
}
