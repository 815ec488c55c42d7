/*
 * Turns the "native_configuration.pb" ProtoDataStore into a ByteStringDataSource through
 * UnityAdsModule. The result is registered as a single under that same name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0

internal class NativeConfigurationByteStringDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    /**
     * The wrapped store is the one NativeConfigurationProtoDataStoreProvider builds. ServiceKey
     * compares both name and type, so the shared name gives two distinct keys.
     */
    override fun invoke(): ByteStringDataSource {
            // This has the same module method name as NativeConfigurationProtoDataStoreProvider. This overload
            // takes the ProtoDataStore registered as "native_configuration.pb" and returns a
            // ByteStringDataSource.
            return module.nativeConfigurationDataStore(
            registry.resolveService(
                key = ServiceKey(
                    named = "native_configuration.pb",
                    type = ProtoDataStore::class,
                ),
            ),
        )
    }
}
