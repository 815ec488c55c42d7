/*
 * Wraps the "privacy.pb" DataStore in a ByteStringDataSource via UnityAdsModule.privacyDataStore.
 * ServiceProvider registers the result as the single "privacy.pb" ByteStringDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

import kotlin.jvm.functions.Function0

import androidx.datastore.core.DataStore

internal class PrivacyByteStringDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {

    /**
     * The lookup type is androidx DataStore, not ProtoDataStore, which matches the type
     * PrivacyProtoDataStoreFactory is registered under.
     */
    override fun invoke(): ByteStringDataSource {
        // Reads the DataStore registered as "privacy.pb", not the one named "native_configuration.pb";
        // only the name tells them apart.
        return module.privacyDataStore(
            dataStore = registry.resolveService(ServiceKey("privacy.pb", DataStore::class)),
        )
    }
}
