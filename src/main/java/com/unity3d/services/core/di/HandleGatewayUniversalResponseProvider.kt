/*
 * Builds AndroidHandleGatewayUniversalResponse from the session and device info repositories. The
 * registry given at construction is read only inside invoke, so both repositories must exist
 * before the first call. Each call returns a new handler built from dependencies resolved again,
 * and any sharing between calls depends on how the registry resolves them.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

import kotlin.jvm.functions.Function0

/**
 * Factory for the handler of universal gateway responses. It needs the session and device info
 * repositories, resolved with blank names in constructor order.
 */
internal class HandleGatewayUniversalResponseProvider(
    private val registry: ServicesRegistry,
) : Function0<HandleGatewayUniversalResponse> {
    override fun invoke(): HandleGatewayUniversalResponse {
        return AndroidHandleGatewayUniversalResponse(
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    DeviceInfoRepository::class
                )
            )
        )
    }
}
