// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.offerwall package:
// its offerwall use cases, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain.offerwall

import com.unity3d.ads.core.data.manager.OfferwallManager

class GetIsOfferwallAdReady(val offerwallManager: OfferwallManager)

class LoadOfferwallAd(val offerwallManager: OfferwallManager)
