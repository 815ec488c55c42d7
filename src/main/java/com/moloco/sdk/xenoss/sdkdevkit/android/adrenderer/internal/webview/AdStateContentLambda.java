/*
 * Composable content that draws an ad according to its current view state. Pending, hidden and
 * null states draw nothing, content states draw a full-size image, and WebView states embed a
 * WebView through AndroidView. The AndroidView factory is remembered in the composition and
 * rebuilt only when one of the seven captured inputs changes.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.ContentAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.HiddenAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.PendingAdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewAdViewState;

import g0.a1_2;
import g0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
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
        Composer composer = (Composer)object2;
        Number number = (Number)object3;
        // Worked example for the check below: changed = 16 with an unchanged adState becomes 16 |
        // 2 = 18, so the group skips when skipping is allowed. With a changed adState it becomes
        // 16 | 4, which masks to 16 and draws. changed = 0 masks to at most 2 and always draws.
        int changed = number.intValue();
        // Skips when neither the state nor the parent changed and skipping is allowed.
        if ((((changed & 6) == 0 ? changed | (composer.changed(adState) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a1_2 marker = y_2.a;
            // Each branch pairs its startReplaceGroup with endReplaceGroup, and the WebView branch
            // pairs two. Keep them balanced when adding a state type.
            if (adState instanceof PendingAdViewState) {
                composer.startReplaceGroup(1825931895);
                composer.endReplaceGroup();
            } else if (adState instanceof HiddenAdViewState) {
                composer.startReplaceGroup(1825994391);
                composer.endReplaceGroup();
            } else if (adState instanceof ContentAdViewState) {
                composer.startReplaceGroup(-1880756851);
                // Draws the state's content as an image with a fill-max-size modifier.
                ImageKt.Image(((ContentAdViewState)adState).content, null, null, SizeKt.fillMaxSize(r0.i.a), composer, 3504);
                composer.endReplaceGroup();
            } else if (adState instanceof WebViewAdViewState) {
                composer.startReplaceGroup(-1880747644);
                composer.startReplaceGroup(-1880746209);
                // Bitwise | is used instead of || so that composer.changed runs for every value.
                // Each call records its value in the composition, and short-circuiting would leave
                // later slots stale.
                boolean bl = composer.changed(this.adEvents) | composer.changed(this.webView) | composer.changed(this.flags) | composer.changed(this.state) | composer.changed(this.onEvent) | composer.changed(this.onDismiss) | composer.changed(this.adContext);
                Object cached = composer.rememberedValue();
                // On first composition rememberedValue returns the Empty sentinel, so the factory
                // is created even though nothing reported a change.
                if (bl || cached == Composer.Companion.getEmpty()) {
                    // WebViewFactoryLambda takes adContext before onDismiss, the reverse of this
                    // class's constructor, so keep the order when editing either.
                    WebViewFactoryLambda factory = new WebViewFactoryLambda(this.adEvents, this.webView, this.flags, this.state, this.onEvent, this.adContext, this.onDismiss, 1);
                    composer.updateRememberedValue(factory);
                    cached = factory;
                }
                Function1 function1 = (Function1)cached;
                composer.endReplaceGroup();
                // The remembered factory is what AndroidView uses to build the hosted view.
                // Passing the same object across recompositions keeps that argument stable.
                AndroidView_androidKt.AndroidView(function1, null, null, composer, 0, 6);
                composer.endReplaceGroup();
            } else {
                // An unknown non-null state closes its group and then throws NoWhenBranchMatchedException. A null state
                // only emits its own key and draws nothing.
                if (adState != null) {
                    composer.startReplaceGroup(-1880762669);
                    composer.endReplaceGroup();
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(1826950307);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
