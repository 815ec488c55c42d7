/*
 * Relays each show-phase event of an interstitial ad to a Unity show callback by posting a task on
 * the given Handler, not by calling the callback directly. Success, click and hide each post a
 * ShowEventTask with the ad, differing only in the integer code, while failure posts a different
 * task that carries the error.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class InterstitialShowListener(
    private val handler: Handler,
    private val showCallback: MolocoUnityShowCallback,
) : InterstitialAdShowListener {
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post(ShowEventTask(showCallback, molocoAd, 2))
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        handler.post(
            com.applovin.adview.b_2(
                12,
                showCallback,
                molocoAdError
            )
        )
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post(ShowEventTask(showCallback, molocoAd, 1))
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post(ShowEventTask(showCallback, molocoAd, 0))
    }
}
