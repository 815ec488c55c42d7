/*
 * Builds a new AndroidLegacyUserConsentRepository on each invoke, passing it the
 * LegacyUserConsentDataSource that the registry resolves when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.functions.Function0

/**
 * Stores only the registry, so the data source lookup waits until invoke is called.
 */
internal class LegacyUserConsentRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        return AndroidLegacyUserConsentRepository(
            registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class))
        )
    }
}
