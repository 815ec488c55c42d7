/*
 * Wraps the registry's GetUniversalRequestForPayLoad in a new AndroidGetAdPlayerConfigRequest on
 * each invocation, so it needs only that one dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdPlayerConfigRequestProvider(private val registry: ServicesRegistry) : () -> GetAdPlayerConfigRequest {
    override fun invoke(): GetAdPlayerConfigRequest = AndroidGetAdPlayerConfigRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)))
}
