/*
 * Builds the token coroutine scope. It resolves the SDK dispatchers, the exception handler named
 * "sdk" and the job named "public_job", then delegates the actual scope construction to
 * UnityAdsModule.getTokenCoroutineScope.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class TokenCoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        // All three lookups run on every invocation; each result is passed straight to the module,
        // in the order the module method expects.
        val dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        val handler = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class))
        val job = registry.resolveService(ServiceKey("public_job", Job::class))
        return module.getTokenCoroutineScope(
            dispatchers,
            handler,
            job
        )
    }
}
