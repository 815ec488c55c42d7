/*
 * Composable lambda that stores the inputs for an activity-hosted WebView and forwards them to
 * WebViewComposables.activityWebView on each invocation. Unlike WebViewBindLambda, it carries no
 * ad view controller, events object or view model.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewLaunchLambda implements Function2 {
    public final Activity activity;
    public final WebView webView;
    public final int flags;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final dl.j_2 state;
    public final AdContext adContext;

    public WebViewLaunchLambda(Activity activity, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, dl.j_2 state, AdContext adContext, int unusedFlags) {
        this.activity = activity;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.state = state;
        this.adContext = adContext;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        Integer number = (Integer)changed;
        // The caller's change bits are unboxed and dropped, which throws on null or a non-Integer.
        // The callee always receives 1.
        number.intValue();
        Activity activity = this.activity;
        WebView webView = this.webView;
        int n = this.flags;
        Function1 function1 = this.onEvent;
        Function0 function0 = this.onDismiss;
        dl.j_2 state = this.state;
        AdContext adContext = this.adContext;
        // Argument order follows activityWebView: flags sits between the WebView and the
        // callbacks, and state and adContext come after onDismiss.
        WebViewComposables.activityWebView(activity, webView, n, function1, function0, state, adContext, composer, 1);
        return Unit.INSTANCE;
    }
}
