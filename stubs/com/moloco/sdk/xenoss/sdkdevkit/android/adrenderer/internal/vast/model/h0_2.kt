// Stand-in for the Moloco VAST static resource under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class h0_2(@JvmField val a: Resource) : i0_2()
