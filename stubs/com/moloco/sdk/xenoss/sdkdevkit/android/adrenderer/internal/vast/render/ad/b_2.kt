// Stand-in for the Moloco VAST ad controller's plain events under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

enum class b_2 : d_2 { a, b, c, d, e, f, g, h }
