package com.velsavio.ads.mads

import com.velsavio.ads.mads.MAdsWrapperUtils.MAdsWrapperMediation.Companion.getMadsMediationById
import com.velsavio.madsandroidsdk.MAdsSDK
import com.velsavio.madsandroidsdk.base.listener.FailureReason
import com.velsavio.madsandroidsdk.base.listener.IMediationManagerListener
import com.velsavio.madsandroidsdk.parameters.ContentRating
import com.velsavio.madsandroidsdk.parameters.MediationInitParameters
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicy
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyDoNotSell
import com.velsavio.madsandroidsdk.privacy.DataProtectionPolicyGDPR
import com.velsavio.madsandroidsdk.privacy.NoDataProtectionPolicy

/**
 * Holds the data protection choice and starts mediation, reporting results to native code.
 */
object MAdsSDKWrapper {

    /**
     * Enumerator responsible for keeping the selected Data Protection Policy (DPP)
     * so that its configuration is used when the mediation is started.
     */
    enum class WrappperDataPolicy(private var consent: Boolean, private var enabled: Boolean = false) {
        /**
         * Both entries start disabled, so no policy applies until a setter runs.
         */
        GDPR(false),
        DoNotSell(true);

        companion object {

            /**
             * Returns defined Data Policy Protection from [WrappperDataPolicy].
             *
             * @return [DataProtectionPolicy]
             */
            internal fun getDataProtectionPolicy(): DataProtectionPolicy {
                // The setter clears every flag first, so at most one entry is enabled. None
                // enabled gives NoDataProtectionPolicy.
                val policy = entries.find { it.enabled }
                return when (policy) {
                    GDPR -> DataProtectionPolicyGDPR(policy.consent)
                    DoNotSell -> DataProtectionPolicyDoNotSell(policy.consent)
                    null -> NoDataProtectionPolicy()
                }
            }

            /**
             * Sets the Data Protection Policy and their consent values.
             *
             * @param dataProtectionPolicy [WrappperDataPolicy] to set.
             * @param value [Boolean] to set on [dataProtectionPolicy].
             * @see [WrappperDataPolicy]
             */
            internal fun setDataProtectionPolicy(
                dataProtectionPolicy: WrappperDataPolicy,
                value: Boolean,
            ) {
                // Clearing first makes the last call win. GDPR then DoNotSell leaves only
                // DoNotSell enabled.
                entries.forEach {
                    it.enabled = false
                }

                dataProtectionPolicy.enabled = true
                dataProtectionPolicy.consent = value
            }

        }
    }

    private val mediationListener = object : IMediationManagerListener {
        override fun onMediationInitialized() {
            // Qualified so it calls the object's native function rather than recursing into this
            // override.
            MAdsSDKWrapper.onMediationInitialized()
        }

        override fun onMediationFailedToInitialize(failureReason: FailureReason, error: String) {
            // Joins the reason name and message with " - " into the single string native code
            // receives.
            onMediationFailedToInitialize("${failureReason.name} - $error")
        }
    }

    /**
     * @return [Boolean] returning if [MAdsSDK] is initialized.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = MAdsSDK.isInitialized

    /**
     * Sets the Data Protection Policy type as DoNotSell with a value.
     *
     * @param value [Boolean] consent value for DoNotSell on setting the value.
     */
    @JvmStatic
    fun setDoNotSellDataProtection(value: Boolean) {
        // Stored locally for startMediation to read, and also pushed to the SDK straight away.
        WrappperDataPolicy.setDataProtectionPolicy(WrappperDataPolicy.DoNotSell, value)
        MAdsSDK.setDoNotSellDataProtectionPolicy(value)
    }

    /**
     * Sets the Data Protection Policy type as GDPR with a value.
     *
     * @param value [Boolean] consent value for GDPR on setting the value.
     */
    @JvmStatic
    fun setGDPRDataProtection(value: Boolean) {
        WrappperDataPolicy.setDataProtectionPolicy(WrappperDataPolicy.GDPR, value)
        MAdsSDK.setGDPRDataProtectionPolicy(value)
    }

    /**
     * Set if the logs are visible or not.
     *
     * @param enableLogs
     */
    @JvmStatic
    fun setLoggingDebug(enableLogs: Boolean) {
        MAdsSDK.setLoggingDebug(enableLogs)
    }

    /**
     * Sets a segment on the MAds SDK.
     *
     * @param segmentName Name of the segment
     * @param segments    A collection of strings representing the respective segment
     */
    @JvmStatic
    fun setSegment(segmentName: String, segments: Map<String, String>) {
        MAdsSDK.setSegment(segmentName, segments)
    }

    /**
     * Sets the test mode for the given devices.
     *
     * @param deviceIds Array with the ids of the devices to use in test mode.
     */
    @JvmStatic
    fun setTestMode(deviceIds: Array<String>) {
        MAdsSDK.setTestMode(deviceIds.toList())
    }

    /**
     * Sets the user id for mediation networks that support it.
     *
     * @param userId the user id
     */
    @JvmStatic
    fun setUserId(userId: String) {
        MAdsSDK.setUserId(userId)
    }

    /**
     * Displays the mediation networks debugger.
     */
    @JvmStatic
    fun showMediationDebugger() {
        MAdsSDK.showMediationDebugger()
    }

    // region External Function Callbacks
    private external fun onMediationInitialized()
    private external fun onMediationFailedToInitialize(errorString: String)
    // endregion External Function Callbacks

    /**
     * Starts the mediation with the given parameters and the stored data protection policy.
     * If the mediation id is not supported, the failure callback is reported instead.
     *
     * @param mediationId                   The id of the mediation network bridge to use
     * @param childrenPrivacy               0 for no children privacy protection, 1 for protection, anything else leaves it unset
     * @param appKey                        The app key required by some mediation networks
     * @param contentRatingId               The content rating of your app
     * @param standardInterstitialAdUnitIds The array of standard non-post bid interstitial ad unit ids
     * @param interstitialPostBidAdUnitId   The post bid interstitial ad unit id. It can be null.
     * @param standardRVAdUnitIds           The array of standard non-post bid rewarded video ad unit ids
     * @param rewardedVideoPostBidAdUnitId  The post bid rewarded video ad unit id. It can be null.
     * @param bannerAdUnitIds               The array of banner ad unit ids
     * @param googleAdMobPreload            Whether Google AdMob preloading is enabled
     * @param segmentName                   (optional) The name of the segment
     * @param segments                      (optional) The segment values
     */
    @JvmStatic
    fun startMediation(
        mediationId: Int,
        childrenPrivacy: Int,
        appKey: String?,
        contentRatingId: Int,
        standardInterstitialAdUnitIds: Array<String>,
        interstitialPostBidAdUnitId: String?,
        standardRVAdUnitIds: Array<String>,
        rewardedVideoPostBidAdUnitId: String?,
        bannerAdUnitIds: Array<String>,
        googleAdMobPreload:Boolean,
        segmentName: String?,
        segments: Map<String, String>?
    ) {
        // An unsupported mediation id skips the SDK entirely.
        getMadsMediationById(mediationId)?.let { mediation ->
            val policy = WrappperDataPolicy.getDataProtectionPolicy()

            // 0 and 1 map to false and true. Any other value, e.g. 2, leaves the setting null, so
            // it is unset.
            val childrenPrivacyProtection = when (childrenPrivacy) {
                0 -> false
                1 -> true
                else -> null
            }

            val contentRating = ContentRating.getContentRatingFromId(contentRatingId)

            // The arrays are copied into lists. Null post-bid ids and a null segment pass through
            // as given.
            val mediationInitParameters = MediationInitParameters.Builder()
                .setAppKey(appKey)
                .setChildrenPrivacyProtection(childrenPrivacyProtection)
                .setContentRating(contentRating)
                .setInterstitialStandardAdUnitIds(standardInterstitialAdUnitIds.toList())
                .setInterstitialPostBidAdUnitId(interstitialPostBidAdUnitId)
                .setRewardedVideoStandardAdUnitIds(standardRVAdUnitIds.toList())
                .setRewardedVideoPostBidAdUnitId(rewardedVideoPostBidAdUnitId)
                .setBannerAdUnitIds(bannerAdUnitIds.toList())
                .setGoogleAdMobPreload(googleAdMobPreload)
                .setSegment(segmentName, segments)
                .build()

            // The policy passed is whichever setter ran last before this call, or none.
            MAdsSDK.startMediation(
                mediation,
                policy,
                mediationInitParameters,
                mediationListener
            )
            // Return so the failure callback below fires only for an unsupported id.
            return
        }
        // Reported synchronously on the caller's thread through the same callback as SDK failures,
        // but without a failure reason prefix.
        onMediationFailedToInitialize("Mediation not supported by MAds SDK.")
    }
}
