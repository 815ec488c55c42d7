/*
 * Wraps the "privacy_fsm.pb" ProtoDataStore, built by PrivacyFsmProtoDataStoreProvider, in a
 * ByteStringDataSource via UnityAdsModule.privacyFsmDataStore. The result is the single
 * "privacy_fsm.pb" ByteStringDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import datastore.ProtoDataStore
import kotlin.jvm.functions.Function0

internal class PrivacyFsmByteStringDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    /**
     * The name is shared but the type differs, and ServiceKey equality covers both fields, so this
     * lookup never hits its own registration.
     */
    override fun invoke(): ByteStringDataSource {
            // The ProtoDataStore is looked up under the name "privacy_fsm.pb". That key must match
            // the name the store is registered under.
            return module.privacyFsmDataStore(
            registry.resolveService(
                key = ServiceKey(
                    named = "privacy_fsm.pb",
                    type = ProtoDataStore::class,
                ),
            ),
        )
    }
}
