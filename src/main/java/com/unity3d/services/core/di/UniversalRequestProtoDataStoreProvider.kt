/*
 * Resolves the unnamed Context and the "io_dispatcher" CoroutineDispatcher and hands them to
 * UnityAdsModule.universalRequestDataStore. That call opens
 * filesDir/datastore/universal_request.pb.
 */
package com.unity3d.services.core.di

import android.content.Context
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for the universal request ProtoDataStore.
 */
internal class UniversalRequestProtoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoDataStore> {
    /**
     * Each invoke constructs a new ProtoDataStore for the same file path, so the store is shared
     * only when this provider is registered as a single.
     */
    override fun invoke(): ProtoDataStore {
            // This has the same inputs as the native configuration store: Context plus the
            // "io_dispatcher" dispatcher. No serializer is passed, unlike glInfoDataStore.
            return module.universalRequestDataStore(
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
