// Stand-in for the Moloco VAST ad view model under its obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public class t_2 {
}
