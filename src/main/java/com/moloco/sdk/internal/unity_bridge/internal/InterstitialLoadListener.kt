/*
 * Turns SDK load results for one interstitial ad unit into Unity load callbacks posted on the
 * given Handler. A success first caches the loaded ad under its unit id, and a failure forwards
 * the error instead.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.ironsource.LoadFailureTask
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class InterstitialLoadListener(
    private val bridge: BridgeState,
    private val adUnitId: String,
    private val interstitialAd: InterstitialAd,
    private val handler: Handler,
    private val callback: MolocoUnityLoadCallback,
) : AdLoad.Listener {
    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // The ad is stored before the post, so the cache already holds it when the success task
        // runs.
        bridge.interstitialAdCache.put(adUnitId, interstitialAd)
        handler.post(LoadSuccessTask(callback, adUnitId, 1))
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        handler.post(
            LoadFailureTask(
                callback,
                adUnitId,
                molocoAdError,
                8
            )
        )
    }
}
