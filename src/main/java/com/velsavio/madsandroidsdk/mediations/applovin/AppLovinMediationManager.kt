/*
 * Adapts the AppLovin SDK to the AMediationManager contract. initMediation builds a selective-init
 * configuration from the init parameters and starts the SDK. The other overrides forward user id,
 * test network, logging, privacy and debugger calls to the stored SDK instance. The sdk field is
 * set only after initialize has been requested, so those forwarding calls are dropped until
 * initMediation has run with an app key.
 */
package com.velsavio.madsandroidsdk.mediations.applovin

import android.content.Context

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdBanner
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdInterstitial
import com.velsavio.madsandroidsdk.base.interfaces.IMediationAdRewardedVideo
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationAdBannerEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdEventListener
import com.velsavio.madsandroidsdk.base.listener.IMediationAdRewardedVideoEventListener
import com.velsavio.madsandroidsdk.base.manager.AMediationManager
import com.velsavio.madsandroidsdk.mediation.Mediation
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyDoNotSell
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.utils.MediationUtils
import com.velsavio.oneringandroid.logger.LogLevel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppLovinMediationManager : AMediationManager() {

    override val mediation: Mediation
        get() = Mediation.AppLovin
    override val version: String
        get() = "3.0.0.0"

    private var sdk: AppLovinSdk? = null

    override fun validateMediationInitParameters(initParameters: MediationInitParameters): Boolean {
        return true
    }

    override suspend fun initMediation(
        context: Context,
        parameters: MediationInitParameters
    ) {
        // A null app key skips all setup and instead reports MediationInvalidInitParameters
        // through the elvis branch, leaving sdk null.
        parameters.appKey?.let { appKey ->
            val sdk = AppLovinSdk.getInstance(context)

            // Setup
            var configBuilder =
                AppLovinSdkInitializationConfiguration.builder(appKey)

            // Post-bid ad unit ids, joined by commas, are handed to the SDK
            // through the disable_b2b_ad_unit_ids extra parameter
            sdk.settings.apply {
                // Post Bid
                val postBidAdUnitsFlatten = parameters.postBidAdUnitId.values.joinToString(",")
                // An empty map joins to an empty string, so the extra parameter is set only when
                // at least one post-bid unit id exists.
                if (postBidAdUnitsFlatten.isNotEmpty()) {
                    MediationUtils.log(
                        LogLevel.DEBUG,
                        "MAds SDK - $mediation - Setting Extra Parameter Post-Bid AdUnitIds - Key: disable_b2b_ad_unit_ids - Value: $postBidAdUnitsFlatten"
                    )
                    setExtraParameter("disable_b2b_ad_unit_ids", postBidAdUnitsFlatten)
                }

                // Debug
                setVerboseLogging(debugLogs)
                setCreativeDebuggerEnabled(false)
                userId?.let { setUserIdentifier(it) }
            }

            // Must run before build(), because only what is on the builder at that moment goes
            // into the configuration.
            configureAdUnitIds(configBuilder, parameters)

            // Mediation Provider
            configBuilder.setMediationProvider("max")

            // Test Mode
            val testModeDeviceIds = testModeDeviceIds
            // The local copy lets Kotlin smart-cast to non-null, which it cannot do for a property
            // that might change between the check and the use.
            if (!testModeDeviceIds.isNullOrEmpty()) {
                configBuilder.setTestDeviceAdvertisingIds(testModeDeviceIds)
                MediationUtils.log(
                    LogLevel.DEBUG,
                    "MAds SDK - $mediation - Setting Device Ids: ${testModeDeviceIds.joinToString(",")}"
                )
            }

            // Init SDK
            sdk.initialize(configBuilder.build()) {
                // Success is reported from the SDK's completion callback; initMediation itself
                // does not wait for it.
                mediationInitializationSuccess()
            }

            // Stored right after initialize is called, so isMediationInitialized relies on the
            // SDK's own flag and can read false until initialization completes.
            this.sdk = sdk
        } ?: mediationInitializationFailure(
            FailureReason.MediationInvalidInitParameters,
            "Invalid Mediation SDK Key."
        )
    }

    /**
     * Passes every standard and post-bid id to setAdUnitIds, standard ids first and each group in
     * map order. For example, standard {banner: [a, b]} and post-bid {inter: c} give [a, b, c].
     */
    private fun configureAdUnitIds(
        builder: AppLovinSdkInitializationConfiguration.Builder,
        parameters: MediationInitParameters
    ) {
        // Merge all Ad Unit Ids into a list
        val adUnitIds = mutableListOf<String>().apply {
                addAll(parameters.standardAdUnitIds.values.flatten())
                addAll(parameters.postBidAdUnitId.values)
        }.toList()

        // Apply Selective Initialization with Ad Unit Ids
        if (adUnitIds.isNotEmpty()) {
            builder.setAdUnitIds(adUnitIds)
            MediationUtils.log(
                LogLevel.DEBUG,
                "MAds SDK - $mediation - Selective Init with AdUnitIds: ${adUnitIds.joinToString(",")}"
            )
        }
    }

    /**
     * Each factory returns a new AppLovin ad wrapper bound to the given unit and listener; none of
     * them checks whether initialization has finished.
     */
    override fun createMediationBannerAd(
        adUnitId: String,
        adEventListener: IMediationAdBannerEventListener
    ): IMediationAdBanner {
        return AppLovinBannerAd(adUnitId, adEventListener)
    }

    override fun createMediationInterstitialAd(
        adUnitId: String,
        adEventListener: IMediationAdEventListener
    ): IMediationAdInterstitial {
        return AppLovinInterstitialAd(adUnitId, adEventListener)
    }

    override fun createMediationRewardedVideoAd(
        adUnitId: String,
        adEventListener: IMediationAdRewardedVideoEventListener
    ): IMediationAdRewardedVideo {
        return AppLovinRewardedAd(adUnitId, adEventListener)
    }

    override fun isMediationInitialized(): Boolean {
        // False both before initMediation stores the instance and while the SDK is still
        // initializing.
        return sdk?.isInitialized ?: false
    }

    override fun setMediationUserId(userId: String) {
        // While sdk is null the id is silently dropped; at init time the inherited userId is
        // applied instead.
        sdk?.settings?.apply {
            setUserIdentifier(userId)
        }
    }

    override fun setMediationTestNetwork(network: String?) {
        sdk?.settings?.apply {
            // A null network is passed through unchanged as the extra parameter's value.
            setExtraParameter("test_mode_network", network)
        }
    }

    /**
     * Empty; test devices reach the SDK only through testModeDeviceIds during initMediation.
     */
    override fun setMediationTestMode(deviceIds: List<String>) {
    }

    override fun showMediationDebugger() {
        // Launched on the main dispatcher, since the debugger is UI. Each call creates a fresh
        // scope, and the inherited exception handler catches any failure.
        CoroutineScope(Dispatchers.Main + coroutineExceptionHandler).launch {
            sdk?.showMediationDebugger()
        }
    }

    override fun setMediationLoggingDebug(enabled: Boolean) {
        sdk?.settings?.apply {
            setVerboseLogging(enabled)
        }
    }

    override fun setMediationSegment(
        segmentName: String,
        segments: Map<String, String?>
    ) {
    }

    /**
     * Only logs a warning when enabled; neither value changes any SDK setting.
     */
    override fun setMediationChildrenOnlinePrivacyProtection(enabled: Boolean) {
        if (enabled) {
            MediationUtils.log(
                LogLevel.WARN,
                "MAds SDK - $mediation - This mediation doesn't support Children Privacy Protection - GDPR/COPPA \u274c"
            )
        }
    }

    override fun setMediationDataProtectionPolicy(dataProtection: DataProtectionPolicy) {
        // Only the GDPR and DoNotSell policy types change AppLovin settings; any other policy type
        // goes straight to the AMS step below.
        when (dataProtection) {
            is DataProtectionPolicyGDPR -> {
                val optIn = dataProtection.optIn
                AppLovinPrivacySettings.setHasUserConsent(optIn)
            }

            is DataProtectionPolicyDoNotSell -> {
                val optOut = dataProtection.optOut
                AppLovinPrivacySettings.setDoNotSell(optOut)
            }
        }

        // AMS
        MediationUtils.context?.let {
            AppLovinUtils.applyDataProtection(it, dataProtection)
        }
    }
}
