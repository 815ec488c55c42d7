// Stand-in for a Moloco VAST ad model.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class VastAd(@JvmField val id: String)
