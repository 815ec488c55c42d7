/*
 * Composable lambda that captures everything an activity-hosted ad WebView needs. When invoked
 * with a Composer, it forwards the captured values to WebViewComposables.activityAdWebView. It
 * keeps no state beyond those final fields, so every invocation renders from the values given at
 * construction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewBindLambda implements Function2 {
    public final Activity activity;
    public final AdViewController adView;
    public final WebView webView;
    public final int flags;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final dl.j_2 state;
    public final AdContext adContext;
    public final dl.a_2 adEvents;
    public final ComposableLambda viewModel;

    public WebViewBindLambda(Activity activity, AdViewController adView, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, dl.a_2 adEvents, ComposableLambda viewModel, int unusedFlags) {
        this.activity = activity;
        this.adView = adView;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.state = state;
        this.adContext = adContext;
        this.adEvents = adEvents;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        // The caller's change bits are unboxed, which throws on null or a non-Integer, but are not
        // forwarded. The call below always passes the fixed mask 24577.
        Integer number = (Integer)changed;
        number.intValue();
        Activity activity = this.activity;
        AdViewController adView = this.adView;
        WebView webView = this.webView;
        int n = this.flags;
        Function1 function1 = this.onEvent;
        Function0 function0 = this.onDismiss;
        dl.j_2 state = this.state;
        AdContext adContext = this.adContext;
        dl.a_2 adEvents = this.adEvents;
        ComposableLambda viewModel = this.viewModel;
        // Argument order must match activityAdWebView: adView sits between activity and webView,
        // and state, adContext and adEvents follow the two callbacks.
        WebViewComposables.activityAdWebView(activity, adView, webView, n, function1, function0, state, adContext, adEvents, viewModel, composer, 24577);
        return Unit.INSTANCE;
    }
}
