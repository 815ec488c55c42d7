// Stand-in for the Moloco VAST end-card renderer under its obfuscated name: k is its
// call-to-action; c(clicked, reason) closes it; e its tracking holder (third the impression URLs,
// sixth the tracker), c its scope, events those emitted.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.CtaState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2
import common.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

open class b_2(@JvmField val k: CtaState, @JvmField val e: ValueHolder, @JvmField val c: CoroutineScope) {
    @JvmField var closedWith: h_2? = null
    @JvmField var clicked = false
    val events = MutableSharedFlow<a_2>(replay = 16)

    open fun c(clicked: Boolean, reason: h_2) { this.clicked = clicked; closedWith = reason }
}
