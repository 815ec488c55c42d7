/*
 * Creates the GL info ProtoDataStore through UnityAdsModule.glInfoDataStore, passing it the
 * Android Context, the IO dispatcher and a GL info serializer from the registry. This is the
 * three-argument overload. The byte-string provider calls the one-argument overload on a
 * ProtoDataStore it resolves under "glinfo.pb", so the two providers work as a build-then-wrap
 * pair when that name is bound to this provider.
 */
package com.unity3d.services.core.di

import android.content.Context
import datastore.GlInfoSerializer
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for the GL info ProtoDataStore.
 */
internal class GlInfoProtoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoDataStore> {
    override fun invoke(): ProtoDataStore {
            // Three lookups run in order: Context, the "io_dispatcher" dispatcher and the
            // GlInfoSerializer named "glinfo". Unlike the native configuration store, this one
            // takes its serializer as a dependency.
            return module.glInfoDataStore(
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
            registry.resolveService(
                key = ServiceKey(
                    named = "glinfo",
                    type = GlInfoSerializer::class,
                ),
            ),
        )
    }
}
