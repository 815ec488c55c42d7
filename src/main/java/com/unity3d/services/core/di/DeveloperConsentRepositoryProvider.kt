/*
 * Builds a new AndroidDeveloperConsentRepository on each invoke, handing it the
 * DeveloperConsentDataSource resolved from the registry at that moment.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

import kotlin.jvm.functions.Function0

/**
 * Keeps the registry rather than the data source, deferring the lookup until invoke runs.
 */
internal class DeveloperConsentRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DeveloperConsentRepository> {
    override fun invoke(): DeveloperConsentRepository {
        return AndroidDeveloperConsentRepository(
            registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class))
        )
    }
}
