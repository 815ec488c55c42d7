/*
 * Runs ad loads one at a time per format. Each format has its own list of pending actions and a
 * flag marking a running load. enqueueLoadProcess adds an action and tries to start it, and
 * startNextLoad runs the head only while that format's flag is unset. The running load must end
 * with releaseLoadProcess, which clears the flag and starts the next entry. Every public entry
 * point is synchronized on this object, so queue and flag updates are not interleaved across
 * threads.
 */
package com.velsavio.madsandroidsdk.base

object MediationAdLoadQueue {

    private val interstitialQueue = mutableListOf<LoadAdProcess>()
    private val rewardedVideoQueue = mutableListOf<LoadAdProcess>()
    private val bannerQueue = mutableListOf<LoadAdProcess>()
    /**
     * A format with no entry counts as not loading.
     */
    private val loadingFlags = mutableMapOf<AdFormat, Boolean>()

    @Synchronized
    private fun addToQueue(adFormat: AdFormat, loadAdProcess: LoadAdProcess) {
        when (adFormat) {
            AdFormat.Interstitial -> interstitialQueue
            AdFormat.RewardedVideo -> rewardedVideoQueue
            AdFormat.Banner -> bannerQueue
        }.apply {
            if (loadAdProcess.highPriority) {
                // A high-priority entry goes to the front, ahead of earlier ones. Among several
                // high-priority entries, the latest added runs first.
                add(0, loadAdProcess)
            } else {
                add(loadAdProcess)
            }
        }
    }

    @Synchronized
    fun startNextLoad(adFormat: AdFormat) {
        // Check if loading is already in progress for the given ad format
        if (loadingFlags[adFormat] == true) {
            return
        }

        // Access the queue based on the ad format
        when (adFormat) {
            AdFormat.Interstitial -> interstitialQueue
            AdFormat.RewardedVideo -> rewardedVideoQueue
            AdFormat.Banner -> bannerQueue
        }.run {
            if (isNotEmpty()) {
                // The flag is set before load() runs. A release called synchronously from inside
                // load therefore clears it and starts the next entry, instead of being overwritten
                // afterwards.
                loadingFlags[adFormat] = true

                // removeAt(0) => FIFO
                removeAt(0).load()
            }
        }
    }

    @Synchronized
    internal fun enqueueLoadProcess(adFormat: AdFormat, isHighPriority: Boolean, load: () -> Unit) {
        addToQueue(adFormat, LoadAdProcess(isHighPriority, load))
        startNextLoad(adFormat)
    }

    @Synchronized
    internal fun isRunningLoadProcess(adFormat: AdFormat): Boolean {
        return loadingFlags[adFormat] ?: false
    }

    @Synchronized
    internal fun releaseLoadProcess(adFormat: AdFormat) {
        loadingFlags[adFormat] = false
        startNextLoad(adFormat)
    }

    class LoadAdProcess(val highPriority: Boolean, val load: () -> Unit)
}
