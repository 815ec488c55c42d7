/*
 * Builds a StoreEventListenerFactory around a StoreWebViewEventSender resolved from the registry;
 * that type's own factory in this package resolves an IEventSender in turn.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

import kotlin.jvm.functions.Function0

internal class StoreEventListenerFactoryFactory(
    private val registry: ServicesRegistry,
) : Function0<StoreEventListenerFactory> {

    override fun invoke(): StoreEventListenerFactory {
        return StoreEventListenerFactory(
            storeWebViewEventSender = registry.resolveService(ServiceKey("", StoreWebViewEventSender::class)),
        )
    }
}
