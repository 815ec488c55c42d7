/*
 * Registry factory exposing CommonCoroutineTimer through CoroutineTimer; its dispatcher key is the
 * one the focus-counter and opportunity-cleanup factories also resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The timer gets the "default_dispatcher" registration; a new CommonCoroutineTimer is built on
 * each invoke.
 */
internal class CoroutineTimerProvider(
    private val registry: ServicesRegistry,
) : Function0<CoroutineTimer> by { 
   CommonCoroutineTimer(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)))
}
