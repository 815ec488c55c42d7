package com.velsavio.madsandroidsdk

import com.velsavio.madsandroidsdk.base.AdFormat
import com.velsavio.madsandroidsdk.base.adunit.BannersAdHandler
import com.velsavio.madsandroidsdk.base.adunit.InterstitialsAdHandler
import com.velsavio.madsandroidsdk.base.adunit.RewardedVideosAdHandler
import com.velsavio.madsandroidsdk.base.interfaces.IAdHandler
import com.velsavio.madsandroidsdk.base.interfaces.IBannerAdHandler
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.mediation.Mediation
import com.velsavio.madsandroidsdk.mediations.applovin.AppLovinMediationManager
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyDoNotSell
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.utils.MediationUtils

/**
 * The MAds SDK: starts one mediation, keeps the ad unit ids it was started with and hands out the
 * ad handler of each format. Settings made before the start are applied when it starts.
 */
object MAdsSDK {

    var mediationManager: AMediationManager? = null
        private set

    private var initParameters: MediationInitParameters? = null
    private var debugLogs = false
    private var userId: String? = null
    private var testModeDeviceIds: List<String>? = null

    val standardAdUnitIdsPerFormat: Map<AdFormat, List<String>>
        get() = initParameters?.standardAdUnitIds.orEmpty()

    val postBidAdUnitId: Map<AdFormat, String>
        get() = initParameters?.postBidAdUnitId.orEmpty()

    val isInitialized: Boolean
        get() = mediationManager?.isInitialized ?: false

    fun setDoNotSellDataProtectionPolicy(value: Boolean) {
        mediationManager?.setMediationDataProtectionPolicy(DataProtectionPolicyDoNotSell(value))
    }

    fun setGDPRDataProtectionPolicy(value: Boolean) {
        mediationManager?.setMediationDataProtectionPolicy(DataProtectionPolicyGDPR(value))
    }

    fun setLoggingDebug(enabled: Boolean) {
        debugLogs = enabled
        MediationUtils.debugLogs = enabled
        mediationManager?.let {
            it.debugLogs = enabled
            it.setMediationLoggingDebug(enabled)
        }
    }

    fun setSegment(segmentName: String, segments: Map<String, String>) {
        mediationManager?.setMediationSegment(segmentName, segments)
    }

    fun setTestMode(deviceIds: List<String>) {
        testModeDeviceIds = deviceIds
        mediationManager?.let {
            it.testModeDeviceIds = deviceIds
            it.setMediationTestMode(deviceIds)
        }
    }

    fun setUserId(userId: String) {
        this.userId = userId
        mediationManager?.let {
            it.userId = userId
            it.setMediationUserId(userId)
        }
    }

    fun showMediationDebugger() {
        mediationManager?.showMediationDebugger()
    }

    /**
     * Starts the given mediation in the current context. A mediation with no manager here, or no
     * context yet, fails the start through the listener.
     */
    fun startMediation(
        mediation: Mediation,
        dataProtectionPolicy: DataProtectionPolicy,
        parameters: MediationInitParameters,
        listener: IMediationManagerListener
    ) {
        val manager = when (mediation) {
            Mediation.AppLovin -> AppLovinMediationManager
            else -> null
        }
        if (manager == null) {
            listener.onMediationFailedToInitialize(FailureReason.MediationNotSupported, "Mediation $mediation not available.")
            return
        }
        val context = MediationUtils.context
        if (context == null) {
            listener.onMediationFailedToInitialize(FailureReason.ContextNotAvailable, "Context not available.")
            return
        }

        initParameters = parameters
        manager.debugLogs = debugLogs
        manager.userId = userId
        manager.testModeDeviceIds = testModeDeviceIds
        mediationManager = manager
        manager.startMediation(context.applicationContext, parameters, dataProtectionPolicy, listener)
    }

    fun getBannerAdHandler(listener: IMediationAdBannerEventListener): IBannerAdHandler {
        BannersAdHandler.setEventListener(listener)
        return BannersAdHandler
    }

    fun getInterstitialAdHandler(listener: IMediationAdEventListener): IAdHandler {
        InterstitialsAdHandler.setEventListener(listener)
        return InterstitialsAdHandler
    }

    fun getRewardedVideoAdHandler(listener: IMediationAdRewardedVideoEventListener): IAdHandler {
        RewardedVideosAdHandler.setEventListener(listener)
        return RewardedVideosAdHandler
    }
}
