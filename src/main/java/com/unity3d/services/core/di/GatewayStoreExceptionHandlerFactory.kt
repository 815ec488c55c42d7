/*
 * Supplies a new GatewayStoreExceptionHandler on each invoke, exposed only as
 * StoreExceptionHandler, the type StoreMonitorFactory asks the registry for.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreExceptionHandler

import kotlin.jvm.functions.Function0

internal object GatewayStoreExceptionHandlerFactory : Function0<StoreExceptionHandler> {

    override fun invoke(): StoreExceptionHandler {
        return GatewayStoreExceptionHandler()
    }
}
