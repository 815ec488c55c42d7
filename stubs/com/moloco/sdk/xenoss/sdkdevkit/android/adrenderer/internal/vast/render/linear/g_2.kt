// Stand-in for the Moloco linear (video) renderer under its obfuscated name: q is its
// call-to-action; c(reason) closes it; a records the events it is given.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

open class g_2(@JvmField val q: CtaState) : b_2 {
    @JvmField var closedWith: h_2? = null
    @JvmField val events = ArrayList<c_2>()

    open fun c(reason: h_2) { closedWith = reason }

    fun a(event: c_2) { events.add(event) }
}
