/*
 * Supplies the native ad's default composable content, which emits nothing and only skips its
 * group when allowed.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The native ad's default content inside the VAST renderer: the renderer draws the ad itself, so
 * this adds nothing to it.
 */
public final class NativeAdPreviewContent implements Function2 {
    /**
     * One shared instance; it holds no state, so reuse across ads is harmless.
     */
    public static final NativeAdPreviewContent content = new NativeAdPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        // Answers Unit whether or not it skipped.
        return Unit.INSTANCE;
    }
}
