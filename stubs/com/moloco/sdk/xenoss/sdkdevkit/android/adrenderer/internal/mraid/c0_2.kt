// Stand-in for the Moloco MRAID event listener under its obfuscated name: d is its JS bridge.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class c0_2(@JvmField val d: Any?)
