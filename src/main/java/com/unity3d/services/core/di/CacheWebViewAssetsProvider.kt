/*
 * Registry factory exposing AndroidCacheWebViewAssets as CacheWebViewAssets. CacheRepository is
 * resolved before SessionRepository, so if the first lookup throws, the second never runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidCacheWebViewAssets
import com.unity3d.ads.core.domain.CacheWebViewAssets

/**
 * Builds AndroidCacheWebViewAssets from the unnamed CacheRepository and SessionRepository, with a
 * new instance on each invoke.
 */
internal class CacheWebViewAssetsProvider(
    private val registry: ServicesRegistry,
) : Function0<CacheWebViewAssets> by { 
   AndroidCacheWebViewAssets(registry.resolveService(ServiceKey("", CacheRepository::class)),registry.resolveService(ServiceKey("", SessionRepository::class)))
}
