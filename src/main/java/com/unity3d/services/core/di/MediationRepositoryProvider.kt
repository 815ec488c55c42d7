/*
 * Builds a new AndroidMediationRepository on each invoke from the MediationDataSource resolved
 * from the registry at call time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.functions.Function0

/**
 * Holds the registry, not the data source, so the lookup is deferred to invoke.
 */
internal class MediationRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<MediationRepository> {
    override fun invoke(): MediationRepository {
        return AndroidMediationRepository(
            registry.resolveService(ServiceKey("", MediationDataSource::class))
        )
    }
}
