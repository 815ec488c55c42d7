/*
 * Creates the "privacy_fsm.pb" ProtoDataStore through UnityAdsModule from the application Context
 * and Dispatchers.IO. ServiceProvider keeps it as a single, which
 * PrivacyFsmByteStringDataSourceProvider wraps.
 */
package com.unity3d.services.core.di

import android.content.Context

import kotlinx.coroutines.CoroutineDispatcher

import datastore.ProtoDataStore

/**
 * Also holds the module; privacyFsmDataStore is passed the Context and the dispatcher registered
 * as "io_dispatcher".
 */
internal class PrivacyFsmProtoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoDataStore> by { 
   module.privacyFsmDataStore(registry.resolveService(ServiceKey("", Context::class)),registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)))
}
