/*
 * Creates an InitializeStateError on each invoke; its single dependency, the ISDKDispatchers,
 * comes from the registry passed to the constructor.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

import kotlin.jvm.functions.Function0

internal class InitializeStateErrorFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateError> {

    override fun invoke(): InitializeStateError {
        return InitializeStateError(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
