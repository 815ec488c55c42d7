// Stand-in for the Moloco VAST ad controller's events under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface d_2
