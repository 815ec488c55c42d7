// Stand-in for the Moloco ad renderer's pending ad view state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class PendingAdViewState extends AdViewState {
}
