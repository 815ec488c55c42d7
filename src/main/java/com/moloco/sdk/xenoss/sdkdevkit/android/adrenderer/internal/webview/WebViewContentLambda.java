/*
 * Recomposition callback that draws the WebView composable from a captured view, state holder and
 * ad context.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewContentLambda implements Function2 {
    public final WebView webView;
    public final r0.k_2 stateHolder;
    public final AdContext adContext;
    public final int changedBits;

    public WebViewContentLambda(WebView webView, r0.k_2 stateHolder, AdContext adContext, int changedBits) {
        this.webView = webView;
        this.stateHolder = stateHolder;
        this.adContext = adContext;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The caller's change bits are ignored, and the stored mask is passed with its lowest bit
        // set. For example, a stored 6 is handed over as 7, while 7 stays 7.
        adview.WebViewComposable.render(this.webView, this.stateHolder, this.adContext, composer, this.changedBits | 1);
        return Unit.INSTANCE;
    }
}
