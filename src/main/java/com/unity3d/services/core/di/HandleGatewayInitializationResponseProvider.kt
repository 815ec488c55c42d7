/*
 * Builds the handler for the gateway's initialization response from the transaction event manager,
 * the initialization-completed trigger, the session repository and the named init scope. All four
 * lookups run in constructor order each time invoke is called, and a new
 * AndroidHandleGatewayInitializationResponse is returned.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineScope

/**
 * Factory for the handler of the gateway's initialization response. It resolves the transaction
 * manager, the completed-request trigger and the session repository with blank names.
 */
internal class HandleGatewayInitializationResponseProvider(
    private val registry: ServicesRegistry,
) : Function0<HandleGatewayInitializationResponse> {
    /**
     * TriggerInitializationCompletedRequest is resolved second, so whatever services its own
     * binding needs must also be registered before this handler can be created. Of the providers
     * in this package, only this one reads the "init_scope" key.
     */
    override fun invoke(): HandleGatewayInitializationResponse {
        // The scope comes from the "init_scope" key, not an unnamed CoroutineScope. Several named
        // scopes exist, so the name picks which one is used.
        return AndroidHandleGatewayInitializationResponse(
            registry.resolveService(
                ServiceKey(
                    "",
                    TransactionEventManager::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    TriggerInitializationCompletedRequest::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "init_scope",
                    CoroutineScope::class
                )
            )
        )
    }
}
