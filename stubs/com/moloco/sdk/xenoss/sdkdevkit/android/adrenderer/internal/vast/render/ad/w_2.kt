// Stand-in for the Moloco VAST playlist item of an end card, under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2

class w_2(@JvmField val a: b_2) : y_2
