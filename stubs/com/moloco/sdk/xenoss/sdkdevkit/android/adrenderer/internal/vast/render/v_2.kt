// Stand-in for the Moloco VAST renderer's play state under its obfuscated name: a is whether to play.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

data class v_2(@JvmField val a: Any?)
