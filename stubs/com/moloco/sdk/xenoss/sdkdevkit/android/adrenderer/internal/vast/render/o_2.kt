// Stand-in for the Moloco VAST renderer's playback progress under its obfuscated name: a is the
// duration in milliseconds.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

data class o_2(@JvmField val a: Long)
