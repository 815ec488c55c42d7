// Stand-in for the Unity Ads SDK's ISDKDispatchers: the dispatchers its coroutines run on.
package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface ISDKDispatchers {
    val default: CoroutineDispatcher
}

/**
 * Only default here; the Unity Ads interface also has io and main dispatchers.
 */
class SDKDispatchers(override val default: CoroutineDispatcher = Dispatchers.Default) : ISDKDispatchers
