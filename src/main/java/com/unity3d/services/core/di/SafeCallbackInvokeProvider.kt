/*
 * Builds a CommonSafeCallbackInvoke on each invoke over the single dispatcher that
 * MainDispatcherProvider takes from UnityAdsModule. LegacyLoadUseCase is one consumer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonSafeCallbackInvoke
import com.unity3d.ads.core.domain.SafeCallbackInvoke

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Resolves the "main_dispatcher" key, not the default one, for CommonSafeCallbackInvoke.
 */
internal class SafeCallbackInvokeProvider(
    private val registry: ServicesRegistry,
) : Function0<SafeCallbackInvoke> by { 
   CommonSafeCallbackInvoke(registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)))
}
