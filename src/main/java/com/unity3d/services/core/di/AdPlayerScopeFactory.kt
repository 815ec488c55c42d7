/*
 * Builds an AdPlayerScope on each invoke, taking its dispatcher from the registry held since
 * construction.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class AdPlayerScopeFactory(
    private val registry: ServicesRegistry,
) : Function0<AdPlayerScope> {

    /**
     * The name "default_dispatcher" is what selects this CoroutineDispatcher among others of the
     * same type.
     */
    override fun invoke(): AdPlayerScope {
        return AdPlayerScope(
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
