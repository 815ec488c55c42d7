/*
 * Packs one show event into a Runnable; run picks the callback method by the event number and
 * passes the MolocoAd's unit id.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.MolocoAd

/**
 * Forwards one show event to the Unity side: 0 hidden, 1 clicked, 2 show success.
 */
internal class ShowEventTask(
    private val callback: MolocoUnityShowCallback,
    private val molocoAd: MolocoAd,
    private val event: Int,
) : Runnable {
    override fun run() {
        // Only 0 and 1 match exactly; any other number, not just 2, is reported as a show success.
        when (event) {
            0 -> callback.onHidden(molocoAd.adUnitId)
            1 -> callback.onClicked(molocoAd.adUnitId)
            else -> callback.onShowSuccess(molocoAd.adUnitId)
        }
    }
}
