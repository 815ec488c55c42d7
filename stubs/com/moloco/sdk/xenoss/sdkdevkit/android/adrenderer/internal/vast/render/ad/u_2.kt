// Stand-in for the Moloco VAST playlist item of a linear (video) ad, under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2

class u_2(@JvmField val a: g_2) : y_2
