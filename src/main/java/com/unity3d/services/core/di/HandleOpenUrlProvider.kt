/*
 * Produces AndroidHandleOpenUrl from the blank-named Context in the registry. The Context lookup
 * runs on each invoke, so the Context must be registered before the first call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl
import kotlin.jvm.functions.Function0

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry) : Function0<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        // Needs only the Context from the registry; a differently typed registration fails here
        // with ClassCastException.
        return AndroidHandleOpenUrl(
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
