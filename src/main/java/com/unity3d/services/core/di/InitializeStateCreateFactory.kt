/*
 * Creates an InitializeStateCreate on each invoke, giving it only the ISDKDispatchers resolved
 * from the registry held since construction.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

import kotlin.jvm.functions.Function0

internal class InitializeStateCreateFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateCreate> {

    override fun invoke(): InitializeStateCreate {
        return InitializeStateCreate(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
