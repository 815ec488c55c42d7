/*
 * Builds the "scar_scope" CoroutineScope through UnityAdsModule.scarSignalsCoroutineScope, and
 * ServiceProvider keeps it as a single. Its inputs are the SDKDispatchers single wrapping
 * Dispatchers.Default, the "sdk" handler that logs uncaught failures under the "UnityAds" tag, and
 * the one SupervisorJob registered as "public_job".
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Factory for the SCAR signals scope. It is built by the module rather than a constructor, from
 * the SDK dispatchers, an error handler and a parent job.
 */
internal class ScarCoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<CoroutineScope> {
    /**
     * OfferwallCoroutineScopeProvider resolves the same three keys, so a change to any of those
     * registrations reaches both scopes at once.
     */
    override fun invoke(): CoroutineScope {
        // The handler and the job use the names "sdk" and "public_job". Changing either name looks
        // up a different key.
        return module.scarSignalsCoroutineScope(
            registry.resolveService(
                ServiceKey(
                    "",
                    ISDKDispatchers::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "sdk",
                    CoroutineExceptionHandler::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "public_job",
                    Job::class
                )
            )
        )
    }
}
