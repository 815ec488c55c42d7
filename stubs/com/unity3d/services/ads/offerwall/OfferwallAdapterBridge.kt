// Stand-in for the Unity Ads SDK's com.unity3d.services.ads.offerwall package:
// its offerwall adapter bridge, as plain classes holding the services its registry passes them.
package com.unity3d.services.ads.offerwall

import kotlinx.coroutines.CoroutineScope

class OfferwallAdapterBridge(val offerwallScope: CoroutineScope)
