// Stand-in for the Unity Ads SDK's com.unity3d.ads.core.domain.attribution package:
// install attribution, as plain classes holding the services its registry passes them.
package com.unity3d.ads.core.domain.attribution

import android.content.Context
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.domain.ISDKDispatchers

class AndroidAttribution(
    val context: Context,
    val dispatchers: ISDKDispatchers,
    val sessionRepository: SessionRepository,
)
