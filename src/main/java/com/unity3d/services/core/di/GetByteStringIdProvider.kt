/*
 * Hands out AndroidGenerateByteStringId as the GetByteStringId implementation. As an object
 * without a registry, it has no registration prerequisites.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId
import kotlin.jvm.functions.Function0

internal object GetByteStringIdProvider : Function0<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        // Takes no dependencies; each call constructs a new AndroidGenerateByteStringId.
        return AndroidGenerateByteStringId()
    }
}
