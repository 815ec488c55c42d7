/*
 * Produces a GetAdObject by wrapping the blank-named AdRepository from the registry in
 * CommonGetAdObject. Callers see only the interface, and the repository stays a registry-managed
 * dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject
import kotlin.jvm.functions.Function0

internal class GetAdObjectProvider(private val registry: ServicesRegistry) : Function0<GetAdObject> {
    override fun invoke(): GetAdObject {
        // Only the AdRepository lookup is needed; a wrongly typed registration throws
        // ClassCastException here.
        return CommonGetAdObject(
            registry.resolveService(ServiceKey("", AdRepository::class))
        )
    }
}
