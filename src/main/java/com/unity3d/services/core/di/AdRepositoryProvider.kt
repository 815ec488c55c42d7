/*
 * Supplies the AdRepository with no dependencies, building a new AndroidAdRepository on every
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository

import kotlin.jvm.functions.Function0

internal object AdRepositoryProvider : Function0<AdRepository> {
    override fun invoke(): AdRepository {
        return AndroidAdRepository()
    }
}
