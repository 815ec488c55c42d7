// Stand-in for Moloco's VAST show options under their obfuscated name: a start muted, b skip
// enabled, c skip delay, d close delay, e end-card delay, f/g auto-store on skip/complete.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

data class t_2(
    @JvmField val a: Boolean,
    @JvmField val b: Boolean?,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Boolean,
    @JvmField val g: Boolean
)
