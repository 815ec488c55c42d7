// Stand-in for the Moloco VAST iframe resource under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class g0_2(@JvmField val a: Resource) : i0_2()
