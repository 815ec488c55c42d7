/*
 * Builds an AndroidFIdDataSource from the Context registered under a blank name. The registry is
 * kept from construction and read only when invoke runs, so the Context must be registered before
 * the first call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidFIdDataSource
import com.unity3d.ads.core.data.datasource.FIdDataSource
import kotlin.jvm.functions.Function0

/**
 * Maps FIdDataSource to AndroidFIdDataSource.
 */
internal class FIdDataSourceProvider(
    private val registry: ServicesRegistry,
) : Function0<FIdDataSource> {
    override fun invoke(): FIdDataSource {
            // This needs a Context. The cast throws ClassCastException if the registry returns
            // anything else.
            return AndroidFIdDataSource(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = Context::class,
                ),
            ),
        )
    }
}
