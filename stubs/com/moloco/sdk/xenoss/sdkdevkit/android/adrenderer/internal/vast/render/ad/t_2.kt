// Stand-in for an interface of the Moloco VAST ad controller under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

interface t_2
