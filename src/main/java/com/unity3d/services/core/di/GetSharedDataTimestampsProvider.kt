/*
 * Supplies AndroidGetSharedDataTimestamps as the GetSharedDataTimestamps implementation. The
 * shared-data provider resolves this type first among its five dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

/**
 * An object, because the factory needs no registry and has no dependencies.
 */
internal object GetSharedDataTimestampsProvider :
    Function0<GetSharedDataTimestamps> {
    override fun invoke(): GetSharedDataTimestamps {
        return AndroidGetSharedDataTimestamps()
    }
}
