package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ContentAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.HiddenAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PendingAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewAdViewState;

import g0.a1_2;
import g0.x_2;
import g0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

public final class AdStateContentLambda implements dl.d_2 {
    public final dl.j_2 adEvents;
    public final WebView webView;
    public final int flags;
    public final MutableStateFlow state;
    public final Function1 onEvent;
    public final Function0 onDismiss;
    public final AdContext adContext;

    public AdStateContentLambda(dl.j_2 adEvents, WebView webView, int flags, MutableStateFlow state, Function1 onEvent, Function0 onDismiss, AdContext adContext) {
        this.adEvents = adEvents;
        this.webView = webView;
        this.flags = flags;
        this.state = state;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.adContext = adContext;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        AdViewState adState = (AdViewState)object;
        x_2 composer = (x_2)object2;
        Number number = (Number)object3;
        int changed = number.intValue();
        // Skips when neither the state nor the parent changed and skipping is allowed.
        if ((((changed & 6) == 0 ? changed | (composer.e(adState) ? 4 : 2) : changed) & 0x13) == 18 && composer.w()) {
            composer.M();
        } else {
            a1_2 marker = y_2.a;
            // Each branch pairs its S call with p(false), and the WebView branch pairs two. Keep
            // them balanced when adding a state type.
            if (adState instanceof PendingAdViewState) {
                composer.S(1825931895);
                composer.p(false);
            } else if (adState instanceof HiddenAdViewState) {
                composer.S(1825994391);
                composer.p(false);
            } else if (adState instanceof ContentAdViewState) {
                composer.S(-1880756851);
                ImageKt.Image(((ContentAdViewState)adState).content, null, null, SizeKt.fillMaxSize(r0.i.a), composer, 3504);
                composer.p(false);
            } else if (adState instanceof WebViewAdViewState) {
                composer.S(-1880747644);
                composer.S(-1880746209);
                // This uses | rather than || so all seven checks always run. Short-circuiting
                // would skip the later calls once one returned true.
                boolean bl = composer.e(this.adEvents) | composer.e(this.webView) | composer.c(this.flags) | composer.e(this.state) | composer.e(this.onEvent) | composer.e(this.onDismiss) | composer.e(this.adContext);
                Object cached = composer.y();
                if (bl || cached == g0.i.a) {
                    // The argument order differs from the field order: adContext comes before
                    // onDismiss here.
                    WebViewFactoryLambda factory = new WebViewFactoryLambda(this.adEvents, this.webView, this.flags, this.state, this.onEvent, this.adContext, this.onDismiss, 1);
                    composer.d0(factory);
                    cached = factory;
                }
                Function1 function1 = (Function1)cached;
                composer.p(false);
                AndroidView_androidKt.AndroidView(function1, null, null, composer, 0, 6);
                composer.p(false);
            } else {
                // An unknown non-null state closes its group and then throws NoWhenBranchMatchedException. A null state
                // only emits its own key and draws nothing.
                if (adState != null) {
                    composer.S(-1880762669);
                    composer.p(false);
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.S(1826950307);
                composer.p(false);
            }
        }
        return Unit.INSTANCE;
    }
}
