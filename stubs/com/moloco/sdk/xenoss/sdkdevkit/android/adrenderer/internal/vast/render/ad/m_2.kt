// Stand-in for the Moloco VAST ad controller under its obfuscated name: d is the playlist item
// shown now; h() skips, a() ends the ad and e(event) reports an event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import kotlinx.coroutines.flow.MutableStateFlow

open class m_2 : t_2, a_2 {
    @JvmField val d = MutableStateFlow<y_2?>(null)
    @JvmField var skipped = false
    @JvmField var ended = false
    @JvmField val events = ArrayList<d_2>()

    open fun h() { skipped = true }
    open fun a() { ended = true }
    open fun e(event: d_2) { events.add(event) }
}
