// Stand-in for the Unity Ads SDK's com.unity3d.services.ads.gmascar package: its bridge to the
// Google Mobile Ads adapter (SCAR), as plain classes holding what the registry passes them.
package com.unity3d.services.ads.gmascar

import com.unity3d.services.ads.gmascar.utils.GMAEventSender

/** One per process: the first event sender handed in is the one kept. */
class GMA private constructor(val eventSender: GMAEventSender) {
    private val bridge = GMAScarAdapterBridge(eventSender)

    fun getBridge(): GMAScarAdapterBridge = bridge

    companion object {
        private var instance: GMA? = null

        @JvmStatic
        @Synchronized
        fun getInstance(eventSender: GMAEventSender): GMA =
            instance ?: GMA(eventSender).also { instance = it }
    }
}

class GMAScarAdapterBridge(val eventSender: GMAEventSender)
