// Stand-in for the Unity Ads SDK's com.unity3d.ads.adplayer package:
// its ad player pieces, as plain classes holding the services its registry passes them.
package com.unity3d.ads.adplayer

import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class AndroidWebViewClient(
    val getCachedAsset: GetCachedAsset,
    val sendDiagnosticEvent: SendDiagnosticEvent,
)

/** The scope ad players run in: a supervisor job on the default dispatcher. */
class AdPlayerScope(val defaultDispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + defaultDispatcher
}
