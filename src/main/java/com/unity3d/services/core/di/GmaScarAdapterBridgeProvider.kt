/*
 * Supplies the GMAScarAdapterBridge. It wraps the registry's CommonScarEventReceiver in a
 * GMAEventSender, then asks GMA.getInstance for the bridge.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import com.unity3d.services.ads.gmascar.GMA
import com.unity3d.services.ads.gmascar.GMAScarAdapterBridge
import com.unity3d.services.ads.gmascar.utils.GMAEventSender
import com.unity3d.services.core.webview.bridge.IEventSender

internal class GmaScarAdapterBridgeProvider(private val registry: ServicesRegistry) : () -> GMAScarAdapterBridge {
    override fun invoke(): GMAScarAdapterBridge {
        // The explicit cast to IEventSender throws ClassCastException at runtime if the resolved
        // receiver does not implement that interface.
        val eventSender = GMAEventSender(registry.resolveService(ServiceKey("", CommonScarEventReceiver::class)) as IEventSender)
        return GMA.getInstance(eventSender).getBridge()
    }
}
