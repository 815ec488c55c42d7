/*
 * Each invoke yields a new InitializeStateLoadCache whose only input is the ISDKDispatchers looked
 * up in the registry at call time.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

import kotlin.jvm.functions.Function0

internal class InitializeStateLoadCacheFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateLoadCache> {

    override fun invoke(): InitializeStateLoadCache {
        return InitializeStateLoadCache(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
