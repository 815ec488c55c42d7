package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewController;

import g0.x_2;
import g0.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The composables that put an ad's WebView on screen.
 */
public abstract class WebViewComposables {
    /** The default size, in dp, of the controls drawn over the WebView. */
    public static final float defaultSize = 24.0f;

    /**
     * Draws the WebView at the given alpha, shown or hidden.
     */
    public static void webViewContent(WebView webView, int flags, z0_2 state, Function1 onEvent, Function0 onDismiss, r0.k_2 modifier, long timeoutMillis, dl.a_2 adEvents, AdContext adContext, float alpha, boolean visible, x_2 composer, int changed) {
        webView.setAlpha(alpha);
        webView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        adview.WebViewComposable.render(webView, modifier != null ? modifier : r0.i.a, adContext, composer, changed);
    }

    /**
     * Draws the WebView of a full-screen ad activity.
     */
    public static void activityWebView(Activity activity, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, x_2 composer, int changed) {
        adview.WebViewComposable.render(webView, r0.i.a, adContext, composer, changed);
    }

    /**
     * Draws the ad's own content, then its WebView, in a full-screen ad activity.
     */
    public static void activityAdWebView(Activity activity, AdViewController adView, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, dl.a_2 adEvents, n0.e_2 content, x_2 composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
        adview.WebViewComposable.render(webView, r0.i.a, adContext, composer, changed);
    }
}
