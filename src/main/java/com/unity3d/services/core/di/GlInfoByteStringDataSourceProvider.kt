/*
 * Exposes the GL info proto store as a ByteStringDataSource by passing the registry's "glinfo.pb"
 * ProtoDataStore to UnityAdsModule.glInfoDataStore. The module and the registry are both held from
 * construction and used only inside invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0

internal class GlInfoByteStringDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource {
            // Wraps the ProtoDataStore registered as "glinfo.pb" in a ByteStringDataSource through
            // the one-argument glInfoDataStore overload.
            return module.glInfoDataStore(
            registry.resolveService(
                key = ServiceKey(
                    named = "glinfo.pb",
                    type = ProtoDataStore::class,
                ),
            ),
        )
    }
}
