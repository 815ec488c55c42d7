// Stand-in for the Moloco VAST playlist items under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface y_2
