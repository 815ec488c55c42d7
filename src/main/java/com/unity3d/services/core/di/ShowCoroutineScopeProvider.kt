/*
 * Builds a coroutine scope by resolving the dispatchers, the handler and the parent job from the
 * registry. It passes them to UnityAdsModule.showCoroutineScope, which names the scope "show".
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class ShowCoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry) : Function0<CoroutineScope> {
    /**
     * Every invoke creates a new SupervisorJob as a child of the "public_job" Job. Cancelling that
     * job therefore cancels every scope built here.
     */
    override fun invoke(): CoroutineScope {
        // Delegates to the module instead of constructing directly. The scope is built from the
        // "sdk" exception handler and the "public_job" Job.
        return module.showCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)),
            registry.resolveService(ServiceKey("public_job", Job::class))
        )
    }
}
