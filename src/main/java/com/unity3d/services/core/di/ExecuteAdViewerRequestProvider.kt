/*
 * Registry factory that builds a new AndroidExecuteAdViewerRequest on each invoke from a
 * dispatcher, an HttpClient and GetCachedAsset, and returns it as ExecuteAdViewerRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry) : Function0<ExecuteAdViewerRequest> {
    /**
     * This is the only factory here that uses "io_dispatcher"; the others that take a dispatcher
     * use "default_dispatcher". HttpClient here is the com.unity3d.services.core.network.core
     * type, not the acm HttpClient that LocatorProvider uses.
     */
    override fun invoke(): ExecuteAdViewerRequest {
        // Arguments are positional, and the dispatcher comes from the "io_dispatcher" qualifier,
        // so changing that name would hand the request a different dispatcher.
        return AndroidExecuteAdViewerRequest(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", HttpClient::class)),
            registry.resolveService(ServiceKey("", GetCachedAsset::class))
        )
    }
}
