// Stand-in for the Moloco MRAID controller's interface under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

interface l_2
