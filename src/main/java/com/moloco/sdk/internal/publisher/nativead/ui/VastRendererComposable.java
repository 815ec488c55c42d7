/*
 * Composable body that gathers the arguments for a.b_2.h. Unless recomposition can be skipped, it
 * takes the ad controller from adRenderState and wraps onSkip into VastActions. It builds a lambda
 * through a.b_2.f from a white icon color and volume-off and volume-up painters, and wraps the
 * native ad default content in a VastComposeLambda. It then passes these, with a black background,
 * volumeState and vastAd, to a.b_2.h.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.facebook.login.w_2;
import com.moloco.sdk.internal.publisher.PainterResources;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastActions;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeDefaults;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastComposeLambda;

import g0.a1_2;
import g0.y_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.k_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Color;

public final class VastRendererComposable implements Function2 {
    public final AdRenderState adRenderState;
    /**
     * Supplied for all three VastActions slots, so each of those actions runs the same callback.
     */
    public final Function0 onSkip;
    public final k_2 volumeState;
    public final com.explorestack.protobuf.adcom.c_2 vastAd;

    public VastRendererComposable(AdRenderState adRenderState, Function0 function0, k_2 volumeState, com.explorestack.protobuf.adcom.c_2 vastAd) {
        this.adRenderState = adRenderState;
        this.onSkip = function0;
        this.volumeState = volumeState;
        this.vastAd = vastAd;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the changed flags' low two bits are 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a1_2 marker = y_2.a;
            AdController adController = this.adRenderState.adController;
            long backgroundColor = Color.Black;
            Function0 onSkip;
            VastActions vastActions = new VastActions(onSkip = this.onSkip, onSkip, onSkip);
            // Each startReplaceGroup here is closed by the endReplaceGroup after its block; keep
            // them paired when editing.
            composer.startReplaceGroup(-1062465295);
            long iconColor = Color.White;
            // Both painters are loaded from drawable resources each time this body runs.
            ComposableLambda muteButton = a.b_2.f(0L, 0L, 0L, r0.a_2.a, null, iconColor,
                    PainterResources.loadPainter(bubble.shooter.exxtreme.R.drawable.moloco_twotone_volume_off_24, composer),
                    PainterResources.loadPainter(bubble.shooter.exxtreme.R.drawable.moloco_twotone_volume_up_24, composer), composer, 559);
            composer.endReplaceGroup();
            ComposableLambda defaultContent = NativeAdComposeDefaults.defaultContent;
            int composeFlags = VastComposeDefaults.flags;
            // A second replace group wraps the creation of the content lambda under key
            // 1901828083.
            composer.startReplaceGroup(718660168);
            ComposableLambda adContent = w_2.t(composer, 1901828083, new VastComposeLambda(defaultContent));
            composer.endReplaceGroup();
            a.b_2.h(adController, this.volumeState, backgroundColor, muteButton, null, null, null, vastActions, null, null, adContent, this.vastAd, composer, 102457728, 512);
        }
        return Unit.INSTANCE;
    }
}
