/*
 * Wraps the registry's IEventSender in a new StoreWebViewEventSender on each invoke;
 * StoreEventListenerFactoryFactory requests this type from the registry in turn.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.store.StoreWebViewEventSender

import kotlin.jvm.functions.Function0

internal class StoreWebViewEventSenderFactory(
    private val registry: ServicesRegistry,
) : Function0<StoreWebViewEventSender> {

    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender(
            eventSender = registry.resolveService(ServiceKey("", IEventSender::class)),
        )
    }
}
