/*
 * Builds the transaction coroutine scope. It uses the same three registry lookups as
 * TokenCoroutineScopeProvider (dispatchers, the "sdk" exception handler, the "public_job" job) but
 * hands them to UnityAdsModule.transactionCoroutineScope instead.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class TransactionCoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        val dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        val handler = registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class))
        val job = registry.resolveService(ServiceKey("public_job", Job::class))
        // Only the module method differs from the token provider, so both scopes receive the job
        // resolved under the "public_job" key.
        return module.transactionCoroutineScope(
            dispatchers,
            handler,
            job
        )
    }
}
