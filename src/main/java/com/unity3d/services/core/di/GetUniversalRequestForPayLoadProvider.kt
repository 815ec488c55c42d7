/*
 * Builds the universal-request builder from the blank-named GetUniversalRequestSharedData, so
 * requests made through it depend on the shared-data binding and its inputs. Each invoke resolves
 * that entry again and returns a new AndroidGetUniversalRequestForPayLoad.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

import kotlin.jvm.functions.Function0

/**
 * Factory for the universal-request builder. Four other factories here resolve this type, so they
 * all depend on this binding.
 */
internal class GetUniversalRequestForPayLoadProvider(
    private val registry: ServicesRegistry,
) : Function0<GetUniversalRequestForPayLoad> {
    override fun invoke(): GetUniversalRequestForPayLoad {
        return AndroidGetUniversalRequestForPayLoad(
            registry.resolveService(
                ServiceKey(
                    "",
                    GetUniversalRequestSharedData::class
                )
            )
        )
    }
}
