// Stand-in for the Moloco VAST renderer's compose defaults.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

public final class VastComposeDefaults {
    public static final int flags = 0;
}
