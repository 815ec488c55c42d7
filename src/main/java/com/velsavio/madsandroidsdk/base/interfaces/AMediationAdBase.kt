package com.velsavio.madsandroidsdk.base.interfaces

import android.app.Activity
import android.content.Context
import com.velsavio.madsandroidsdk.base.MediationAdInfo
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.parameters.AdLoadParameters
import com.velsavio.madsandroidsdk.parameters.AdShowParameters
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One ad unit of one network: its state, the load and show it is in, and the network hooks a
 * mediation implements.
 */
abstract class AMediationAdBase(
    val adUnitId: String,
    var adEventListener: IMediationAdEventListener
) : IMediationAd {

    enum class AdState {
        Created,
        Loading,
        Ready,
        Failed,
        Displaying,
        Displayed,
        Hidden,
        Dismissed
    }

    var currentState: AdState = AdState.Created
        private set
    var previousState: AdState = AdState.Created
        private set

    var requestId: String = ""
    var currentLoadParams: AdLoadParameters? = null
    var currentShowParams: AdShowParameters? = null
    var currentLoadedAdInfo: MediationAdInfo = MediationAdInfo(adUnitId)

    /** The info of the loaded ad, as the ad handler reads it. */
    val currentAdInfo: MediationAdInfo
        get() = currentLoadedAdInfo

    /** The entry point of the current show, or "" when none. */
    val currentEntryPointId: String
        get() = currentShowParams?.entryPointId ?: ""

    private val exceptionHandler = AMediationAdBaseExceptionHandler(CoroutineExceptionHandler.Key, this)
    val coroutineIO = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    val coroutineMain = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)
    private var timerJob: Job? = null

    @Synchronized
    fun setAdCurrentState(state: AdState) {
        previousState = currentState
        currentState = state
    }

    override val isLoading: Boolean
        get() = currentState == AdState.Loading

    override val isShowing: Boolean
        get() = currentState == AdState.Displaying || currentState == AdState.Displayed

    /** A loaded ad, or a hidden banner that can be shown again. */
    fun isReadyInternal(): Boolean {
        return currentState == AdState.Ready || currentState == AdState.Hidden
    }

    override fun setEventListener(mediationAdEventListener: IMediationAdEventListener) {
        adEventListener = mediationAdEventListener
    }

    fun generateRequestId(): String = UUID.randomUUID().toString()

    fun getCompleteAdUnitIdInfoForLog(adInfo: MediationAdInfo): String {
        return "AdUnitId: ${adInfo.adUnitId} - RequestId: ${adInfo.requestId}"
    }

    /** Runs the task once after the delay unless [resetTimer] comes first. */
    @Synchronized
    fun setAdTaskTimer(delayMillis: Long, task: () -> Unit) {
        timerJob?.cancel()
        timerJob = coroutineIO.launch {
            delay(delayMillis)
            task()
        }
    }

    @Synchronized
    fun resetTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    abstract suspend fun mediationLoadAd(context: Context, parameters: AdLoadParameters)
    abstract suspend fun mediationShowAd(activity: Activity, adShowParameters: AdShowParameters)
    abstract suspend fun mediationShowAd(context: Context)
    abstract suspend fun mediationDestroyAd()
}
