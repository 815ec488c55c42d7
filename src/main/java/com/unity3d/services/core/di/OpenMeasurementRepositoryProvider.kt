/*
 * Builds the OpenMeasurementRepository from the dispatcher named "main_dispatcher" and an
 * OmidManager, both resolved from the registry, returning a new AndroidOpenMeasurementRepository
 * per invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class OpenMeasurementRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        // The OmidManager comes from the registry rather than being built here, so this repository
        // receives whatever that key resolves to.
        return AndroidOpenMeasurementRepository(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", OmidManager::class))
        )
    }
}
