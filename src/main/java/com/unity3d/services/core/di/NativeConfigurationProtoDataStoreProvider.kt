/*
 * Creates the native configuration ProtoDataStore through UnityAdsModule from the application
 * Context and the IO dispatcher. ServiceProvider keeps it as the single "native_configuration.pb"
 * entry, and NativeConfigurationByteStringDataSourceProvider wraps it.
 */
package com.unity3d.services.core.di

import android.content.Context
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for the native configuration ProtoDataStore.
 */
internal class NativeConfigurationProtoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoDataStore> {
    /**
     * Context is a factory backed by ApplicationContextProvider, so each invoke fetches it anew.
     * "io_dispatcher" is a single holding Dispatchers.IO, so the module always receives that
     * dispatcher.
     */
    override fun invoke(): ProtoDataStore {
            // Passes Context and the "io_dispatcher" dispatcher. The one-argument overload in
            // NativeConfigurationByteStringDataSourceProvider takes an existing ProtoDataStore instead.
            return module.nativeConfigurationDataStore(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = Context::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "io_dispatcher",
                    type = CoroutineDispatcher::class,
                ),
            ),
        )
    }
}
