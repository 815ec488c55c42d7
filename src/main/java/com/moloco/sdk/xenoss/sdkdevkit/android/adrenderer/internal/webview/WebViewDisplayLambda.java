/*
 * Captures the full argument set for WebViewComposables.webViewContent and replays it each time
 * the composition invokes this lambda. The caller's change bits are ignored and the fixed mask 385
 * is passed instead.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebViewDisplayLambda implements Function2 {
    public final WebView webView;
    public final int flags;
    public final MutableState state;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final r0.k_2 stateHolder;
    public final long timeoutMillis;
    public final dl.a_2 adEvents;
    public final AdContext adContext;
    public final float alpha;
    public final boolean visible;

    /**
     * timeoutMillis stays a long and alpha a float. Both go to webViewContent unchanged, in the
     * same positions as here.
     */
    public WebViewDisplayLambda(WebView webView, int flags, MutableState state, Function1 onEvent, Function0 onDismiss, r0.k_2 stateHolder, long timeoutMillis, dl.a_2 adEvents, AdContext adContext, float alpha, boolean visible, int unusedFlags) {
        this.webView = webView;
        this.flags = flags;
        this.state = state;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.stateHolder = stateHolder;
        this.timeoutMillis = timeoutMillis;
        this.adEvents = adEvents;
        this.adContext = adContext;
        this.alpha = alpha;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        Composer composer = (Composer)object;
        Integer number = (Integer)changed;
        // A null or non-Integer change value throws here, before any drawing happens.
        number.intValue();
        // Since every field is final, each invocation draws from the values captured at
        // construction. Only the objects those fields refer to, such as the MutableState, can
        // change between calls.
        WebViewComposables.webViewContent(this.webView, this.flags, this.state, this.onEvent, this.onDismiss, this.stateHolder, this.timeoutMillis, this.adEvents, this.adContext, this.alpha, this.visible, composer, 385);
        return Unit.INSTANCE;
    }
}
