// Stand-in for the Moloco VAST ad controller's event that carries a value, under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

data class c_2(@JvmField val a: Any?) : d_2
