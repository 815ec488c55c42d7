/*
 * Builds the "offerwall_scope" CoroutineScope through
 * UnityAdsModule.offerwallSignalsCoroutineScope from three registry entries. These are the
 * SDKDispatchers single, the "sdk" handler that logs uncaught failures, and the shared
 * "public_job" SupervisorJob. ServiceProvider registers the result as a single, and
 * OfferwallAdapterBridgeProvider consumes it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Factory for the offerwall signals scope. It uses the same three keys as the SCAR scope and
 * differs only in the module method it calls.
 */
internal class OfferwallCoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<CoroutineScope> {
    /**
     * All three inputs are singles, so this scope and the SCAR scope receive the very same
     * dispatchers, handler and Job instances.
     */
    override fun invoke(): CoroutineScope {
        // The handler and the job use the names "sdk" and "public_job". Changing either name looks
        // up a different key.
        return module.offerwallSignalsCoroutineScope(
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
