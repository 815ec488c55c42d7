/*
 * Builds the SessionRepository from four ByteStringDataSource services that differ only by name,
 * the NativeConfiguration message, the "io_dispatcher" dispatcher and SendDiagnosticEvent, all
 * resolved from the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class SessionRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<SessionRepository> {
    override fun invoke(): SessionRepository {
        // The four ByteStringDataSource arguments share one type, so only their order ties each
        // name to its constructor parameter; swapping two of them compiles cleanly but feeds each
        // parameter the wrong named source.
        return AndroidSessionRepository(
            registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)),
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
