/*
 * Supplies an OperativeEventRepository that needs no dependencies. ServiceProvider registers this
 * object's invoke as a single, giving one repository per registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import kotlin.jvm.functions.Function0

/**
 * Each call builds a fresh repository; no registry lookups are needed.
 */
internal object OperativeEventRepositoryProvider : Function0<OperativeEventRepository> {
    override fun invoke(): OperativeEventRepository {
        return OperativeEventRepository()
    }
}
