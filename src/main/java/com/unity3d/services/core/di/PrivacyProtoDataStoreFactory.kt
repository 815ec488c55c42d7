/*
 * Delegates DataStore creation to UnityAdsModule.privacyDataStore, supplying the Android context
 * and the dispatcher registered as "io_dispatcher" from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

import androidx.datastore.core.DataStore

internal class PrivacyProtoDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<DataStore> {

    /**
     * Each invoke calls privacyDataStore again with newly resolved arguments.
     */
    override fun invoke(): DataStore {
        return module.privacyDataStore(
            context = registry.resolveService(ServiceKey("", Context::class)),
            dispatcher = registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
