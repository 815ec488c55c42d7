/*
 * Three static functions that each end by handing the WebView, the AdContext and the Composer to
 * adview.WebViewComposable.render. webViewContent first sets alpha and visibility on the View
 * itself, and activityAdWebView first composes the caller's content, so in both cases that step
 * happens before the WebView is rendered.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;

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
    public static void webViewContent(WebView webView, int flags, MutableState state, Function1 onEvent, Function0 onDismiss, r0.k_2 modifier, long timeoutMillis, dl.a_2 adEvents, AdContext adContext, float alpha, boolean visible, Composer composer, int changed) {
        // These are written straight onto the View each time this function composes; visible false
        // gives INVISIBLE, which keeps the view's layout space, unlike GONE.
        webView.setAlpha(alpha);
        webView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // A null modifier falls back to r0.i.a, the value the two other functions always pass.
        adview.WebViewComposable.render(webView, modifier != null ? modifier : r0.i.a, adContext, composer, changed);
    }

    /**
     * Draws the WebView of a full-screen ad activity.
     */
    public static void activityWebView(Activity activity, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, Composer composer, int changed) {
        adview.WebViewComposable.render(webView, r0.i.a, adContext, composer, changed);
    }

    /**
     * Draws the ad's own content, then its WebView, in a full-screen ad activity.
     */
    public static void activityAdWebView(Activity activity, AdViewController adView, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, dl.a_2 adEvents, ComposableLambda content, Composer composer, int changed) {
        // The content lambda gets 0 as its changed flags and joins the composition ahead of the
        // WebView, in the same Composer.
        content.invoke(composer, Integer.valueOf(0));
        adview.WebViewComposable.render(webView, r0.i.a, adContext, composer, changed);
    }
}
