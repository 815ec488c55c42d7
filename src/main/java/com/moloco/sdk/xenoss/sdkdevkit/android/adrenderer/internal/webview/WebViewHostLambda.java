/*
 * Two-stage composable for hosting an ad WebView. Kind 1 applies the ad theme and gives it a kind
 * 0 copy of itself, carrying the same captured values, as content. Kind 0 seeds a remembered
 * Compose state from the shared flow, remembers a StateFlowSyncEffect over the state and the flow,
 * obtains the events object from the content lambda, and draws through
 * WebViewComposables.webViewContent. Both kinds skip when the change bits allow it and the
 * composer is skipping.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.facebook.login.w_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.ThemeComposables;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.StateFlowSyncEffect;

import g0.a1_2;
import g0.e0_2;
import g0.w0_2;
import g0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WebViewHostLambda implements Function2 {
    /**
     * Kind 0 draws the WebView content directly. Any other value wraps a kind 0 instance in the
     * theme.
     */
    public final int kind;
    public final MutableStateFlow state;
    public final WebView webView;
    public final int flags;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final long timeoutMillis;
    public final Function2 content;
    public final AdContext adContext;
    public final c2.d_2 alpha;
    public final boolean visible;

    public WebViewHostLambda(MutableStateFlow mutableStateFlow, WebView webView, int flags, Function1 onEvent, Function0 onDismiss, long timeoutMillis, Function2 content, AdContext adContext, c2.d_2 alpha, boolean visible, int kind) {
        this.kind = kind;
        this.state = mutableStateFlow;
        this.webView = webView;
        this.flags = flags;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.timeoutMillis = timeoutMillis;
        this.content = content;
        this.adContext = adContext;
        this.alpha = alpha;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                Number number = (Number)changed;
                int n = number.intValue();
                // The else branch is taken only when the low two bits equal 2 and getSkipping()
                // returns true. So n = 2 may skip, while n = 0 or 3 always draws.
                if ((n & 3) != 2 ? true : !composer.getSkipping()) {
                    a1_2 marker = y_2.a;
                    composer.startReplaceGroup(1335678415);
                    // Each remembered value sits in its own replace group, so its slot position
                    // stays fixed between recompositions.
                    Object cachedState = composer.rememberedValue();
                    MutableStateFlow mutableStateFlow = this.state;
                    w0_2 empty = Composer.Companion.getEmpty();
                    // Remembers a compose state seeded from the flow's current value.
                    if (cachedState == empty) {
                        // The flow's value is read only on first composition. After that, the
                        // remembered state object is reused as is.
                        cachedState = e0_2.y(mutableStateFlow.getValue(), w0_2.e);
                        composer.updateRememberedValue(cachedState);
                    }
                    MutableState mutableState = (MutableState)cachedState;
                    composer.endReplaceGroup();
                    Unit unit = Unit.INSTANCE;
                    composer.startReplaceGroup(1335682252);
                    // |= is used so that both changed calls run and record their values. A new
                    // state or flow instance recreates the effect object.
                    boolean bl = composer.changed(mutableState);
                    bl |= composer.changed(mutableStateFlow);
                    Object cachedEffect = composer.rememberedValue();
                    if (bl || cachedEffect == empty) {
                        cachedEffect = new StateFlowSyncEffect(mutableState, mutableStateFlow, null, 4);
                        composer.updateRememberedValue(cachedEffect);
                    }
                    Function2 function2 = (Function2)cachedEffect;
                    composer.endReplaceGroup();
                    e0_2.d(composer, unit, function2);
                    // content is called with change bits 0, and its result is cast without a
                    // check. A return value of any other type throws ClassCastException.
                    dl.a_2 adEvents = (dl.a_2)this.content.invoke(composer, 0);
                    float f = this.alpha.a;
                    // This passes the remembered Compose state rather than the flow, null for the
                    // state holder, and the fixed mask 384.
                    WebViewComposables.webViewContent(this.webView, this.flags, mutableState, this.onEvent, this.onDismiss, null, this.timeoutMillis, adEvents, this.adContext, f, this.visible, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                Number number = (Number)changed;
                int n = number.intValue();
                if ((n & 3) != 2 ? true : !composer.getSkipping()) {
                    a1_2 marker = y_2.a;
                    boolean bl = this.visible;
                    // Every captured value is copied into a new kind 0 instance. The copy is built
                    // anew on each composition that is not skipped, rather than remembered.
                    WebViewHostLambda webViewHostLambda = new WebViewHostLambda(this.state, this.webView, this.flags, this.onEvent, this.onDismiss, this.timeoutMillis, this.content, this.adContext, this.alpha, bl, 0);
                    // The kind 0 copy and a fixed key go to w_2.t, whose result becomes adTheme's
                    // content argument.
                    ThemeComposables.adTheme(false, w_2.t(composer, -126697744, webViewHostLambda), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
