/*
 * Creates an AndroidAttribution on each invoke by resolving its context, dispatchers and session
 * repository from the registry passed in at construction; this factory caches nothing itself.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.attribution.AndroidAttribution
import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

internal class AndroidAttributionFactory(
    private val registry: ServicesRegistry,
) : Function0<AndroidAttribution> {

    /**
     * Named arguments are evaluated in the order written, so the context is looked up first and
     * the session repository last.
     */
    override fun invoke(): AndroidAttribution {
        return AndroidAttribution(
            context = registry.resolveService(ServiceKey("", Context::class)),
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
