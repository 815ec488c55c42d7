/*
 * Wraps a load-success report in a Runnable, so the thread that runs it is the one where the Unity
 * callback fires with the ad unit id.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback

/**
 * Tells the Unity side that the ad of [adUnitId] loaded; [format] is the ad format (1 interstitial).
 */
internal class LoadSuccessTask(
    private val callback: MolocoUnityLoadCallback,
    private val adUnitId: String,
    private val format: Int,
) : Runnable {
    override fun run() {
        callback.onLoadSuccess(adUnitId)
    }
}
