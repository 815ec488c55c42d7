/*
 * Builds a new CommonScarEventReceiver on each invocation. The receiver's coroutine scope comes
 * from the registry under the "scar_scope" name, the same key FetchSignalsAndSendUseCaseProvider
 * resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.scar.CommonScarEventReceiver
import kotlinx.coroutines.CoroutineScope

internal class CommonScarEventReceiverProvider(private val registry: ServicesRegistry) : () -> CommonScarEventReceiver {
    override fun invoke(): CommonScarEventReceiver = CommonScarEventReceiver(
        registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class))
    )
}
