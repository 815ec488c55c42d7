/*
 * Supplies the "main_dispatcher" CoroutineDispatcher. ServiceProvider keeps it as a single, and
 * SafeCallbackInvokeProvider resolves it for CommonSafeCallbackInvoke.
 */
package com.unity3d.services.core.di

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class MainDispatcherProvider(
    private val module: UnityAdsModule,
) : Function0<CoroutineDispatcher> {
    override fun invoke(): CoroutineDispatcher {
            // Delegates entirely to UnityAdsModule.mainDispatcher, with no registry lookup.
            return module.mainDispatcher()
    }
}
