/*
 * Uses a ConcurrentHashMap so several threads may update it at once; @JvmField exposes it to Java
 * as a bare field with no getter.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import com.moloco.sdk.publisher.InterstitialAd
import java.util.concurrent.ConcurrentHashMap

/**
 * What the Unity bridge keeps between calls: the loaded interstitials by ad unit id.
 */
class BridgeState {
    @JvmField
    val interstitialAdCache = ConcurrentHashMap<String, InterstitialAd>()
}
