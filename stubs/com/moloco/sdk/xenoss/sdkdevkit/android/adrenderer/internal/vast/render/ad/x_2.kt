// Stand-in for the Moloco VAST playlist item of an empty MRAID end card, under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class x_2 : y_2
