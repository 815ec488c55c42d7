// Stand-in for the Moloco ad renderer's AdViewState: the states an ad view passes through.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public abstract class AdViewState {
}
