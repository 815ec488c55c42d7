package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdComposeDefaults {
    public static final n0.e_2 defaultContent;

    static {
        // Reading this initializes NativeAdPreviewHolder first; both names refer to one object.
        defaultContent = NativeAdPreviewHolder.previewContent;
    }
}
