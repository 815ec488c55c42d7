// Stand-in for the Moloco "failed" media status under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

data class d_2(@JvmField val a: Any?) : g_2()
