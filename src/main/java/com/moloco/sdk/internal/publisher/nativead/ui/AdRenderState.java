/*
 * Holds the ad controller a native ad's VAST renderer draws from.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;

/**
 * What a native ad's VAST renderer draws from: the ad's controller.
 */
public final class AdRenderState {
    /**
     * Set once in the constructor and never replaced.
     */
    public final AdController adController;

    public AdRenderState(AdController adController) {
        this.adController = adController;
    }
}
