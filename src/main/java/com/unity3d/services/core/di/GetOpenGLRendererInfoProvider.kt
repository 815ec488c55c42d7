/*
 * Creates AndroidGetOpenGLRendererInfo over the session repository. It performs a single registry
 * lookup each time invoke runs and returns a new instance per call, so the session repository must
 * be registered before the first invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

import kotlin.jvm.functions.Function0

/**
 * Factory for the OpenGL renderer info use case. Its only input is the session repository,
 * resolved with a blank name.
 */
internal class GetOpenGLRendererInfoProvider(
    private val registry: ServicesRegistry,
) : Function0<GetOpenGLRendererInfo> {
    override fun invoke(): GetOpenGLRendererInfo {
        return AndroidGetOpenGLRendererInfo(
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            )
        )
    }
}
