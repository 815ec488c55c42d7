// Stand-in for the Moloco ad renderer's state that shows the ad's WebView.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class WebViewAdViewState extends AdViewState {
}
