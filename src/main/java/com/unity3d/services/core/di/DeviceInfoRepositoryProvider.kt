/*
 * Wires the DeviceInfoRepository from the static, dynamic and privacy device info data sources
 * plus the SessionRepository, all resolved from the registry when invoke runs, and returns a new
 * AndroidDeviceInfoRepository each time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import kotlin.jvm.functions.Function0

/**
 * Resolves the same SessionRepository key that CacheRepositoryProvider uses, so both providers
 * depend on that one service being resolvable.
 */
internal class DeviceInfoRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DeviceInfoRepository> {
    override fun invoke(): DeviceInfoRepository {
        // Each argument has a distinct type, so reordering them fails to compile instead of
        // silently miswiring the repository.
        return AndroidDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
