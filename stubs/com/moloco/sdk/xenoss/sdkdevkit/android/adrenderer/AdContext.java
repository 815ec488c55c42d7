// Stand-in for the Moloco renderer's AdContext.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class AdContext {
}
