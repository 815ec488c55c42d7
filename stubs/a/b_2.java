// Stand-in for the Moloco ad renderer's composables file class (obfuscated a.b_2): d builds the
// renderer's options, f the mute button, h the VAST ad renderer, which draws its ad content.
package a;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastActions;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class b_2 {
    public static Object d(Object options) {
        return options != null ? options : new Object();
    }

    public static ComposableLambda f(long background, long border, long size, Object alignment, Object padding, long iconColor, Object mutedPainter, Object unmutedPainter, Composer composer, int changed) {
        return new ComposableLambda(0, new MuteButton(mutedPainter, unmutedPainter));
    }

    public static void h(AdController adController, r0.k_2 modifier, long backgroundColor, ComposableLambda muteButton, Object a, Object b, Object c, VastActions actions, Object d, Object e, ComposableLambda adContent, com.explorestack.protobuf.adcom.c_2 vastAd, Composer composer, int changed, int defaults) {
        adContent.invoke(composer, Integer.valueOf(0));
    }

    /** The mute button keeps the two icons it toggles between. */
    public static final class MuteButton implements kotlin.jvm.functions.Function2 {
        public final Object mutedPainter;
        public final Object unmutedPainter;

        MuteButton(Object mutedPainter, Object unmutedPainter) {
            this.mutedPainter = mutedPainter;
            this.unmutedPainter = unmutedPainter;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
