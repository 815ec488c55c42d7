/*
 * Singleton factory that needs no registry and returns the shared webview event sender typed as
 * IEventSender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.core.webview.bridge.SharedInstances

/**
 * Returns SharedInstances.webViewEventSender as read at invoke time; no new sender is created.
 */
internal object EventSenderProvider : Function0<IEventSender> by { 
   SharedInstances.webViewEventSender
}
