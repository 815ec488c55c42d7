/*
 * Holds the one WebView of an ad plus the values it was built with, and gives that same View
 * object back on every invoke, never a new one.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The factory AndroidView builds the ad's WebView with: it hands over the one WebView of the ad,
 * taken out of any parent it still has.
 */
public final class WebViewFactoryLambda implements Function1 {
    public final dl.j_2 adEvents;
    public final WebView webView;
    public final int flags;
    public final MutableStateFlow state;
    public final Function1 onEvent;
    public final AdContext adContext;
    public final Function0 onDismiss;
    public final int kind;

    public WebViewFactoryLambda(dl.j_2 adEvents, WebView webView, int flags, MutableStateFlow state, Function1 onEvent, AdContext adContext, Function0 onDismiss, int kind) {
        this.adEvents = adEvents;
        this.webView = webView;
        this.flags = flags;
        this.state = state;
        this.onEvent = onEvent;
        this.adContext = adContext;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    /**
     * The argument, the Context that AndroidView passes, is ignored; only the captured WebView is
     * used, so its loaded page and state carry across calls.
     */
    @Override
    public final Object invoke(Object context) {
        // A view can have one parent: a WebView left in an earlier composition is moved here.
        ViewGroup parent = (ViewGroup) this.webView.getParent();
        // null when the WebView is not attached anywhere, as on first use; in that case nothing is
        // removed.
        if (parent != null) {
            parent.removeView(this.webView);
        }
        return this.webView;
    }
}
