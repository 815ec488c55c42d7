// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.utils package:
// its coroutine timer, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.utils

import kotlinx.coroutines.CoroutineDispatcher

class CommonCoroutineTimer(val defaultDispatcher: CoroutineDispatcher) : CoroutineTimer

interface CoroutineTimer
