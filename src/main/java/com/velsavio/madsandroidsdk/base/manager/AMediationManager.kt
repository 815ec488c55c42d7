/*
 * Drives the start of one mediation network through ManagerState. startMediation stores the
 * listener, validates the parameters and applies the privacy and segment settings on the calling
 * thread. It then runs the subclass's initMediation on an IO coroutine. The start ends when
 * mediationInitializationSuccess or mediationInitializationFailure is called; each sets the final
 * state and tells the stored listener. Subclasses supply the network-specific settings and the
 * factories for banner, interstitial and rewarded ad units.
 */
package com.velsavio.madsandroidsdk.base.manager

import android.content.Context
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdBanner
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.mediation.Mediation
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * One mediation network: starts it with the init parameters and privacy settings, reports the
 * start to the listener, and creates its ad units.
 */
abstract class AMediationManager {

    /**
     * NotInitialized until startMediation runs, Initializing once the parameters pass validation,
     * then Initialized or Failed after the matching report method. Invalid parameters move
     * straight from NotInitialized to Failed.
     */
    enum class ManagerState {
        NotInitialized,
        Initializing,
        Initialized,
        Failed
    }

    abstract val mediation: Mediation
    abstract val version: String

    var managerState: ManagerState = ManagerState.NotInitialized
        private set

    var debugLogs: Boolean = false
    var userId: String? = null
    var testModeDeviceIds: List<String>? = null

    private var listener: IMediationManagerListener? = null

    /**
     * Passed to every launch in scope, so an exception thrown by initMediation goes to this
     * handler instead of escaping the coroutine.
     */
    internal val coroutineExceptionHandler =
        MediationCoroutineExceptionHandler(CoroutineExceptionHandler.Key, this)
    /**
     * The SupervisorJob keeps the scope usable after one launched job fails. Dispatchers.IO keeps
     * the network start off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Started and its network reports itself initialised. */
    val isInitialized: Boolean
        get() = managerState == ManagerState.Initialized && isMediationInitialized()

    abstract fun validateMediationInitParameters(initParameters: MediationInitParameters): Boolean
    abstract suspend fun initMediation(context: Context, parameters: MediationInitParameters)
    abstract fun createMediationBannerAd(adUnitId: String, adEventListener: IMediationAdBannerEventListener): IMediationAdBanner
    abstract fun createMediationInterstitialAd(adUnitId: String, adEventListener: IMediationAdEventListener): IMediationAdInterstitial
    abstract fun createMediationRewardedVideoAd(adUnitId: String, adEventListener: IMediationAdRewardedVideoEventListener): IMediationAdRewardedVideo
    abstract fun isMediationInitialized(): Boolean
    abstract fun setMediationUserId(userId: String)
    abstract fun setMediationTestNetwork(network: String?)
    abstract fun setMediationTestMode(deviceIds: List<String>)
    abstract fun showMediationDebugger()
    abstract fun setMediationLoggingDebug(enabled: Boolean)
    abstract fun setMediationSegment(segmentName: String, segments: Map<String, String?>)
    abstract fun setMediationChildrenOnlinePrivacyProtection(enabled: Boolean)
    abstract fun setMediationDataProtectionPolicy(dataProtection: DataProtectionPolicy)

    /**
     * Applies the privacy settings and segment, then initialises the network off the main thread.
     * Invalid parameters fail the start at once.
     */
    fun startMediation(
        context: Context,
        parameters: MediationInitParameters,
        dataProtectionPolicy: DataProtectionPolicy,
        mediationListener: IMediationManagerListener
    ) {
        // Stored before validation so that the failure below can still reach the listener. A
        // second call replaces the earlier listener.
        listener = mediationListener
        if (!validateMediationInitParameters(parameters)) {
            mediationInitializationFailure(FailureReason.MediationInvalidInitParameters, "Invalid Mediation Init Parameters.")
            return
        }
        managerState = ManagerState.Initializing
        MediationUtils.log(LogLevel.DEBUG, "MAds SDK - $mediation $version - Starting Mediation")

        // A null choice leaves the network's children-privacy setting untouched.
        parameters.childrenPrivacyProtection?.let { setMediationChildrenOnlinePrivacyProtection(it) }
        setMediationDataProtectionPolicy(dataProtectionPolicy)
        val segmentName = parameters.segmentName
        val segments = parameters.segments
        // The segment is sent only when both the name and the map are set; either one alone is
        // ignored.
        if (segmentName != null && segments != null) {
            setMediationSegment(segmentName, segments)
        }

        // startMediation returns without waiting for initMediation to finish.
        scope.launch(coroutineExceptionHandler) {
            initMediation(context, parameters)
        }
    }

    /**
     * Also sets the state that isInitialized checks; isInitialized additionally asks the network
     * through isMediationInitialized. A null listener only skips the callback.
     */
    fun mediationInitializationSuccess() {
        managerState = ManagerState.Initialized
        MediationUtils.log(LogLevel.DEBUG, "MAds SDK - $mediation - Mediation Initialized")
        listener?.onMediationInitialized()
    }

    /**
     * startMediation calls this directly for invalid parameters. It sets Failed and logs at ERROR,
     * which MediationUtils.log writes even while debug logging is off.
     */
    fun mediationInitializationFailure(failureReason: FailureReason, error: String) {
        managerState = ManagerState.Failed
        MediationUtils.log(LogLevel.ERROR, "MAds SDK - $mediation - Mediation Failed To Initialize - ${failureReason.name} - $error")
        listener?.onMediationFailedToInitialize(failureReason, error)
    }
}
