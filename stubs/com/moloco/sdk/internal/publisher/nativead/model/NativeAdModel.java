// Stand-in for the Moloco SDK's native ad model: title, image and optional VAST video markup.
package com.moloco.sdk.internal.publisher.nativead.model;

public class NativeAdModel {
    public final String title;
    public final String imageUrl;
    public final String vast;

    public NativeAdModel(String title, String imageUrl, String vast) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.vast = vast;
    }
}
