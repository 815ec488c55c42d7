// Stand-in for the Moloco VAST renderer's close reasons under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

enum class h_2 { a }
