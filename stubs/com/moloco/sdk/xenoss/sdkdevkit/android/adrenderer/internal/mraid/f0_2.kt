// Stand-in for a Moloco MRAID event under its obfuscated name: a is its script.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class f0_2(@JvmField val a: String)
