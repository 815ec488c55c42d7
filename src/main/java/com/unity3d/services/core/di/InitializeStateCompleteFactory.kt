package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

import kotlin.jvm.functions.Function0

import datastore.ProtoDataStore

internal class InitializeStateCompleteFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateComplete> {

    override fun invoke(): InitializeStateComplete {
        // The store is chosen by the name "native_configuration.pb"; other ProtoDataStores are
        // keyed by their own file names, so the name alone selects this one.
        return InitializeStateComplete(
            nativeConfigurationDataStore = registry.resolveService(ServiceKey("native_configuration.pb", ProtoDataStore::class)),
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
