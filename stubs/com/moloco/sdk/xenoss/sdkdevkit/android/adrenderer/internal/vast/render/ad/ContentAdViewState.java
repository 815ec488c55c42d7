// Stand-in for the Moloco ad renderer's state that shows a content image.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad;

public final class ContentAdViewState extends AdViewState {
    public final Object content;

    public ContentAdViewState(Object content) {
        this.content = content;
    }
}
