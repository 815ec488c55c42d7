/*
 * Exposes NativeAdPreviewHolder's preview content as the default composable, copied once when the
 * class loads.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class NativeAdComposeDefaults {
    public static final ComposableLambda defaultContent;

    static {
        defaultContent = NativeAdPreviewHolder.previewContent;
    }
}
