/*
 * Creates one composable lambda over NativeAdPreviewContent.content through w_2.u when the class
 * loads; NativeAdComposeDefaults reuses this same instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import com.facebook.login.w_2;

public abstract class NativeAdPreviewHolder {
    public static final ComposableLambda previewContent;

    static {
        previewContent = w_2.u(1019496058, false, NativeAdPreviewContent.content);
    }
}
