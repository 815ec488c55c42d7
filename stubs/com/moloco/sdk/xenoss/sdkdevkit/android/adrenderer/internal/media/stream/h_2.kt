// Stand-in for the Moloco download progress under its obfuscated name: a bytes so far of b;
// h_2.a is the progress not yet known.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

data class h_2(@JvmField val a: Long, @JvmField val b: Long) {
    companion object {
        @JvmField val a = h_2(0, -1)
    }
}
