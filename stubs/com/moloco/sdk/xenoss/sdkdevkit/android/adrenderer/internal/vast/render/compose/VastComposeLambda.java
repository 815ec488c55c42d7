// Stand-in for the Moloco VAST renderer's wrapper that draws the given content inside the ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function2;

public final class VastComposeLambda implements Function2 {
    public final ComposableLambda content;

    public VastComposeLambda(ComposableLambda content) {
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return content.invoke(composer, changed);
    }
}
