// Stand-in for the Moloco VAST playlist item of an empty end card, under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class v_2 : y_2
