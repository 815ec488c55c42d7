package com.velsavio.madsandroidsdk.base

import android.app.Activity
import android.content.Context

import com.velsavio.madsandroidsdk.base.interfaces.AMediationAdBase.AdState
import com.velsavio.madsandroidsdk.base.interfaces.AMediationAdBasePostBidRetry
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.config.Configs
import com.velsavio.madsandroidsdk.config.LogMessages
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The minimal needed functionality for the Manager to operate with an Ad Format. */
@Suppress("LeakingThis")
abstract class AMediationAd(adUnitId: String, listener: IMediationAdEventListener) :
    AMediationAdBasePostBidRetry(adUnitId, listener) {
    var loadJob: Job? = null

    companion object {
        /**
         * Cancels the job before failing the load, since onAdLoadFailed clears the job reference.
         * The state is still Loading, so the guard in onAdLoadFailed lets the failure through. A
         * late onAdLoaded from the network is then dropped because the state has become Failed.
         */
        private fun onAdLoadTimeout(ad: AMediationAd) {
            ad.loadJob?.cancel()
            ad.onAdLoadFailed(
                MediationAdInfo(ad),
                " The adapter failed due to load timeout"
            )
            ad.loadJob = null
        }

        internal fun launchLoadAdInternal(ad: AMediationAd, parameters: AdLoadParameters) {
            // Runs on the IO scope, so the queue's slot callback returns at once. The synchronized
            // loadAdInternal then takes this instance's lock on that coroutine.
            ad.coroutineIO.launch {
                ad.loadAdInternal(parameters)
            }
        }
    }

    /**
     * Loads a new Ad.
     *
     * @param loadParameters The Load Parameters of the Ad.
     *
     * @see AdLoadParameters
     */
    @Synchronized
    override fun loadAd(loadParameters: AdLoadParameters) {
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - Waiting - Load waiting for an available Load slot - AdUnitId: $adUnitId")
        // Each enqueued load holds one slot for this format until
        // MediationAdLoadQueue.releaseLoadProcess runs. Every path in loadAdInternal must end in
        // exactly one release, or later loads of this format wait forever.
        MediationAdLoadQueue.enqueueLoadProcess(adFormat, loadParameters.highPriotity) {
            launchLoadAdInternal(this, loadParameters)
        }
    }

    @Synchronized
    override fun destroyAd() {
        // Moving out of Loading and Displaying makes the state guards in onAdLoaded,
        // onAdLoadFailed and onAdShown ignore callbacks still arriving from the destroyed ad, so
        // the load slot a load in progress holds is released here.
        if (isLoading) MediationAdLoadQueue.releaseLoadProcess(adFormat)
        setAdCurrentState (AdState.Created)
        // Cancels any pending load timeout so it cannot report a failure after the destroy.
        resetTimer()

        loadJob?.cancel()
        loadJob = null

        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.DESTROYAD, adFormat.name,
            getCompleteAdUnitIdInfoForLog(currentLoadedAdInfo),
            currentLoadedAdInfo.networkName
        )

        requestId = ""
        currentLoadParams = null
        currentShowParams = null
        currentLoadedAdInfo = MediationAdInfo(adUnitId)

        coroutineIO.launch {
            mediationDestroyAd()
        }
    }

    override val isReady: Boolean get() {
        val isReady = isReadyInternal()
        MediationUtils.log(LogLevel.DEBUG, "$adFormat - IsReady: $isReady")
        return isReady
    }

    @Synchronized
    override fun showAd(showParameters: AdShowParameters) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.SHOWAD, adFormat.name,
            getCompleteAdUnitIdInfoForLog(currentLoadedAdInfo),
            currentLoadedAdInfo.networkName
        )

        val entryPointId = showParameters.entryPointId
        // A repeat request from the same entry point is ignored. A request from a different entry
        // point is reported as a show failure to that entry point.
        if (isShowing) {
            if (currentEntryPointId != entryPointId) {
                onAdShowFailed(
                    currentLoadedAdInfo,
                    " The ad is not ready to be displayed",
                    entryPointId
                )
                return
            }
            MediationUtils.log(LogLevel.DEBUG, "$adFormat - Showing - The ad is already being displayed.")
            return
        }

        if (!isReadyInternal()) {
            onAdShowFailed(
                currentLoadedAdInfo,
                " The ad is not ready to be displayed",
                entryPointId
            )
            return
        }

        // Set before the context check, so a missing context moves the state on to Failed through
        // onAdShowFailed.
        setAdCurrentState(AdState.Displaying)
        currentShowParams = showParameters

        val c = MediationUtils.context
        if (c == null) {
            onAdShowFailed(
                currentLoadedAdInfo,
                " Context not available",
                entryPointId
            )
            return
        }

        // An Activity context is shown from the IO scope with the show parameters. Any other
        // context is shown on the main scope without them.
        if (c is Activity) {
            coroutineIO.launch {
                mediationShowAd(c, showParameters)
            }
        } else {
            coroutineMain.launch {
                mediationShowAd(c)
            }
        }
    }

    /**
     * Empty hook with no default work; subclasses override it if needed.
     */
    open suspend fun showSurface(context: Context, parameters: AdShowParameters) {

    }

    /**
     * Hook run on the IO scope right before mediationLoadAd. The default does nothing.
     */
    open suspend fun preLoad(context: Context, parameters: AdLoadParameters) {

    }

    @Synchronized
    private fun loadAdInternal(parameters: AdLoadParameters) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.LOADAD, adFormat.name,
            getCompleteAdUnitIdInfoForLog(MediationAdInfo(this))
        )

        if (parameters.retryCounter > 0 && !isPostBidAdUnit) {
            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading Retry - AdUnitId: $adUnitId - Attempt: ${parameters.retryCounter} - Limit: ${Configs.standardAdUnitRetryLimit}"
            )
        }

        if (!mediationManager.isInitialized) {
            // Passes retry as false, so no new load is queued; the slot is still released inside
            // internalOnAdLoadFailed.
            internalOnAdLoadFailed(
                MediationAdInfo(this),
                false,
                " The Mediation is not initialised yet"
            )
            return
        }

        if (isLoading) {
            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading - Already loading an Ad. Current State: $currentState"
            )
            // No load callback follows this branch, so the slot is released here directly;
            // otherwise it would stay held.
            MediationAdLoadQueue.releaseLoadProcess(adFormat)
            return
        }

        if (isShowing) {
            internalOnAdLoadFailed(
                MediationAdInfo(this),
                false,
                " The Mediation can't load a new ad while it is still showing another"
            )
            return
        }

        // An ad that is already loaded is reported as loaded again. internalOnAdLoaded then
        // releases the slot.
        if (isReadyInternal()) {
            MediationUtils.log(
                LogLevel.DEBUG,
                "$adFormat - Loading - Ad already ready to show - IsReady: ${isReadyInternal()}"
            )
            internalOnAdLoaded(currentLoadedAdInfo)
            return
        }

        setAdCurrentState(AdState.Loading)

        // A fresh request id ties this attempt together; it is cleared on failure and regenerated
        // on success.
        requestId = generateRequestId()
        currentLoadParams = parameters
        currentLoadedAdInfo = MediationAdInfo(this)
        currentShowParams = null

        // Armed before the context check. A failure on any later path goes through onAdLoadFailed,
        // which resets the timer.
        setAdTaskTimer(Configs.loadAdTimeout) {
            onAdLoadTimeout(this)
        }

        val c = MediationUtils.context
        if (c == null) {
            onAdLoadFailed(MediationAdInfo(this), " Context not available")
            return
        }

        loadJob = coroutineIO.launch {
            if (isPostBidAdUnit) {
                // A post-bid unit needs a positive base floor to derive its per-attempt floor
                // from. Zero or a negative value fails the load without a network request.
                if (postBidBaseRevenueFloor <= 0.0) {
                    onAdLoadFailed(
                        MediationAdInfo(this@AMediationAd),
                        " Invalid Post-Bid Revenue Floor" + " - Value: $postBidBaseRevenueFloor"
                    )
                    return@launch
                }
                calculateAndSetMediationPostBidRevenueFloor(parameters.retryCounter)
            }

            preLoad(c, parameters)

            mediationLoadAd(c, parameters)
        }
    }

    /**
     * Function to be called by the internal mediation implementation when an Ad was clicked. Will handle the forward process and delegate the call to Ad Listener.
     *
     * @param adInfo The current Ad info that was clicked.
     */
    fun onAdClicked(adInfo: MediationAdInfo) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.ONADCLICKED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, currentEntryPointId
        )
        coroutineMain.launch {
            adEventListener.onAdClicked(adInfo, currentEntryPointId)
        }
    }

    /**
     * Function to be called by the internal mediation implementation when an Ad was dismissed. Will handle the forward process and delegate the call to Ad Listener.
     *
     * @param adInfo The current Ad info that was dismissed.
     */
    @Synchronized
    fun onAdDismissed(adInfo: MediationAdInfo) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.ONADDISMISSED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, currentEntryPointId
        )
        setAdCurrentState(AdState.Dismissed)
        coroutineMain.launch {
            adEventListener.onAdDismissed(adInfo, currentEntryPointId)
        }
    }

    /**
     * Function to be called by the internal mediation implementation when an Ad registered an impression. Will handle the forward process and delegate the call to Ad Listener.
     *
     * @param adInfo The current Ad info that registered an impression.
     * @param currency The currency of the ad's revenue.
     * @param revenue The ad's revenue.
     */
    fun onAdImpressionRegistered(adInfo: MediationAdInfo, currency: String, revenue: Double) {
        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.ONADIMPRESSIONREGISTERED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, "$currency $revenue", currentEntryPointId
        )
        coroutineMain.launch {
            val impressionData = ImpressionData(currency, revenue)

            // Written on the main scope just before the listener call, so both the stored info and
            // the forwarded info carry the revenue.
            currentLoadedAdInfo.revenue = revenue
            adInfo.revenue = revenue

            adEventListener.onAdImpressionRegistered(adInfo, impressionData, currentEntryPointId)
        }
    }

    /**
     * Function to be called when the loading process of an Ad fails. Handles the forward call and calls the internal functions that retries a load in case of Post-Bid AdUnits.
     *
     * @param adInfo The Ad information.
     * @param errorMessage An optional error message explaining the failure of the loading process.
     *
     * @see MediationAdInfo
     */
    @Synchronized
    fun onAdLoadFailed(adInfo: MediationAdInfo, errorMessage: String?) {
        // Only a load in progress can fail. Duplicate callbacks and callbacks arriving after a
        // timeout or destroy are ignored.
        if (currentState != AdState.Loading) return

        setAdCurrentState(AdState.Failed)
        resetTimer()

        requestId = ""
        loadJob = null

        currentLoadedAdInfo = adInfo
        internalOnAdLoadFailed(adInfo, retry = true, errorMessage)
    }

    /**
     * Function to be called when the loading process of an Ad succeeds. Handles the forward call, resets the values, releases the current loading process and notifies the Manager that the process is finished.
     *
     * @param adInfo The Ad information.
     *
     * @see MediationAdInfo
     */
    @Synchronized
    fun onAdLoaded(adInfo: MediationAdInfo) {
        // Only a load in progress can succeed. A result that arrives after a timeout or destroy is
        // dropped.
        if (currentState != AdState.Loading) return

        setAdCurrentState(AdState.Ready)
        resetTimer()

        requestId = generateRequestId()
        loadJob = null

        currentLoadedAdInfo = adInfo

        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.ONADLOADED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, adInfo.revenue.toString()
        )

        internalOnAdLoaded(adInfo)
    }

    /**
     * Function to be called when the showing process of an Ad fails. Handles the forward call.
     *
     * @param adInfo The Ad information.
     * @param errorMessage An optional error message explaining the failure of the showing process.
     *
     * @see MediationAdInfo
     */
    @Synchronized
    fun onAdShowFailed(
        adInfo: MediationAdInfo,
        errorMessage: String?,
        entryPointId: String? = null
    ) {
        MediationUtils.logFromMessages(
            LogLevel.WARN, LogMessages.ONADSHOWFAILED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, errorMessage ?: "", currentEntryPointId
        )

        // A request turned away for another entry point, or while no show is set, leaves the load
        // or show in progress as it is.
        if (entryPointId == null || entryPointId == currentShowParams?.entryPointId) setAdCurrentState(AdState.Failed)
        currentLoadedAdInfo = adInfo

        coroutineMain.launch {
            adEventListener.onAdShowFailed(
                adInfo,
                errorMessage ?: "Unable to show the Ad - No given error from mediation.",
                entryPointId ?: currentEntryPointId
            )
        }
    }

    /**
     * Function to be called when the showing process of an Ad succeeds. Handles the forward call.
     *
     * @param adInfo The Ad information.
     *
     * @see MediationAdInfo
     */
    @Synchronized
    fun onAdShown(adInfo: MediationAdInfo) {
        // Only the first shown callback for a display is forwarded; repeats are ignored.
        if (currentState != AdState.Displaying) return

        MediationUtils.logFromMessages(
            LogLevel.DEBUG, LogMessages.ONADSHOWN, adFormat.name,
            getCompleteAdUnitIdInfoForLog(adInfo),
            adInfo.networkName, currentEntryPointId
        )

        setAdCurrentState(AdState.Displayed)
        currentLoadedAdInfo = adInfo

        coroutineMain.launch {
            adEventListener.onAdShown(adInfo, currentEntryPointId)
        }
    }

    /** Internal function that handles the load failed event and the post-bid retry process. */
    @Synchronized
    private fun internalOnAdLoadFailed(
        info: MediationAdInfo,
        retry: Boolean,
        errorMessage: String?
    ) {
        MediationUtils.logFromMessages(
            LogLevel.WARN, LogMessages.ONADLOADFAILED, adFormat.name,
            getCompleteAdUnitIdInfoForLog(info),
            errorMessage ?: " No Ad returned from the mediation."
        )

        coroutineMain.launch {
            adEventListener.onAdLoadFailed(
                info,
                errorMessage ?: "Unable to load the Ad - No given error from mediation."
            )

            // Runs after the listener is notified. It reuses the last load parameters, or defaults
            // when none were stored.
            if (retry) loadAdRetry(currentLoadParams ?: AdLoadParameters())

            // Released last, after any retry request has been made.
            MediationAdLoadQueue.releaseLoadProcess(adFormat)
        }
    }

    /** Internal function that handles the load success event and the post-bid revenue floor update process. */
    @Synchronized
    private fun internalOnAdLoaded(info: MediationAdInfo) {
        coroutineMain.launch {
            adEventListener.onAdLoaded(info)

            refreshPostBidAdUnitBaseRevenueFloor()

            // Released only after the post-bid floor refresh, so the next load of this format sees
            // the refreshed floor.
            MediationAdLoadQueue.releaseLoadProcess(adFormat)
        }
    }
}
