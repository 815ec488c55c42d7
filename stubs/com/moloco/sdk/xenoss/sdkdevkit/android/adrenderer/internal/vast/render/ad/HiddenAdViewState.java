// Stand-in for the Moloco ad renderer's hidden ad view state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class HiddenAdViewState extends AdViewState {
}
