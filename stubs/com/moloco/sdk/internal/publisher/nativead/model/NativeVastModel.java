// Stand-in for the Moloco SDK's native ad model with its VAST video.
package com.moloco.sdk.internal.publisher.nativead.model;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastController;

public class NativeVastModel {
    public final NativeAdModel ad;
    public final VastController vast;

    public NativeVastModel(NativeAdModel ad, VastController vast) {
        this.ad = ad;
        this.vast = vast;
    }
}
