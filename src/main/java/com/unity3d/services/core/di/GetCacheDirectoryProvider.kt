/*
 * Supplies GetCacheDirectory with no dependencies, creating a new CommonGetCacheDirectory on every
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetCacheDirectory
import com.unity3d.ads.core.domain.GetCacheDirectory

import kotlin.jvm.functions.Function0

internal object GetCacheDirectoryProvider : Function0<GetCacheDirectory> {
    override fun invoke(): GetCacheDirectory {
        return CommonGetCacheDirectory()
    }
}
