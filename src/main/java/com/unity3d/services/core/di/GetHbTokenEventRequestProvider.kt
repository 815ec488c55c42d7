/*
 * Returns a new GetAndroidTokenEventRequest on every call; it has no dependencies, so it takes no
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.GetAndroidTokenEventRequest
import com.unity3d.ads.core.domain.scar.GetHbTokenEventRequest

internal object GetHbTokenEventRequestProvider : () -> GetHbTokenEventRequest {
    override fun invoke(): GetHbTokenEventRequest = GetAndroidTokenEventRequest()
}
