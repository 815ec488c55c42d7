/*
 * Builds an InitializeStateReset on each invoke, passing only the ISDKDispatchers resolved from
 * the registry stored at construction.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

import kotlin.jvm.functions.Function0

internal class InitializeStateResetFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateReset> {

    override fun invoke(): InitializeStateReset {
        return InitializeStateReset(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
