/*
 * Creates a StoreMonitor holding the StoreExceptionHandler from the registry;
 * GatewayStoreExceptionHandlerFactory in this package produces that type.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.core.StoreExceptionHandler

import kotlin.jvm.functions.Function0

internal class StoreMonitorFactory(
    private val registry: ServicesRegistry,
) : Function0<StoreMonitor> {

    override fun invoke(): StoreMonitor {
        return StoreMonitor(
            exceptionHandler = registry.resolveService(ServiceKey("", StoreExceptionHandler::class)),
        )
    }
}
