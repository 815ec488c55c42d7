/*
 * Builds a MediationInitBlobMetadataReader on each invoke. The reader is a factory, but the
 * "MEMORY" JsonStorage it wraps is a single, so every reader sees the same in-memory storage.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

internal class MediationInitBlobMetadataReaderProvider(private val registry: ServicesRegistry) : Function0<MediationInitBlobMetadataReader> {
    override fun invoke(): MediationInitBlobMetadataReader {
        // Reads the JsonStorage registered under "MEMORY"; another qualifier would hand it a
        // different storage.
        return MediationInitBlobMetadataReader(
            registry.resolveService(ServiceKey("MEMORY", JsonStorage::class))
        )
    }
}
