/*
 * Assembles GetCachedAsset from three blank-named registry entries: the cache repository, the
 * Android Context and the WebView asset cacher. The registry passed to the constructor is read
 * only inside invoke, so registrations may happen after the provider is created, as long as they
 * come before the first call.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.GetCachedAsset

import kotlin.jvm.functions.Function0

/**
 * Factory for cached-asset lookup. It returns the concrete class itself, so callers depend on
 * GetCachedAsset directly rather than on an interface.
 */
internal class GetCachedAssetProvider(
    private val registry: ServicesRegistry,
) : Function0<GetCachedAsset> {
    /**
     * Arguments are passed positionally in the order repository, Context, asset cacher.
     */
    override fun invoke(): GetCachedAsset {
        // The Android Context is resolved from the registry like any other service, so it must be
        // registered before this runs.
        return GetCachedAsset(
            registry.resolveService(
                ServiceKey(
                    "",
                    CacheRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    Context::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    CacheWebViewAssets::class
                )
            )
        )
    }
}
