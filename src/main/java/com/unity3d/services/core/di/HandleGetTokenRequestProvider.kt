/*
 * Builds a HandleGetTokenRequest as a HandleAndroidGetTokenRequest. It combines the
 * universal-request builder, the token event request, a request policy and the GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest
import com.unity3d.ads.core.domain.scar.HandleAndroidGetTokenRequest
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class HandleGetTokenRequestProvider(private val registry: ServicesRegistry) : () -> HandleGetTokenRequest {
    override operator fun invoke(): HandleGetTokenRequest {
        // The GetRequestPolicy is resolved under the "other_req" name, not the name the other
        // three keys use, so it picks a differently registered policy.
        return HandleAndroidGetTokenRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", GetHbTokenEventRequest::class)),
            registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class))
        )
    }
}
