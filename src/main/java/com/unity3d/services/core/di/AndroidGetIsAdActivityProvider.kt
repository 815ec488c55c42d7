/*
 * Registry factory that builds a new AndroidGetIsAdActivity on each invoke and returns the
 * concrete class, not an interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity
import kotlin.jvm.functions.Function0

internal class AndroidGetIsAdActivityProvider(
    private val registry: ServicesRegistry,
) : Function0<AndroidGetIsAdActivity> {
    /**
     * AndroidGetIsAdActivity depends only on SessionRepository. The cast throws ClassCastException
     * if the registry returns another type.
     */
    override fun invoke(): AndroidGetIsAdActivity {
            // The empty name picks the unqualified SessionRepository, the same key that the
            // request-policy and await-initialization factories use.
            return AndroidGetIsAdActivity(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = SessionRepository::class,
                ),
            ),
        )
    }
}
