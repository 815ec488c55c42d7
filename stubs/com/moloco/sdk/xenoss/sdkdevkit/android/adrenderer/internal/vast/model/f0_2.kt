// Stand-in for the Moloco VAST HTML resource under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class f0_2(@JvmField val a: Resource) : i0_2()
