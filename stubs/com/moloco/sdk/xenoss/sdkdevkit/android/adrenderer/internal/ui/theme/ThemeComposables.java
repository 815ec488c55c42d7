// Stand-in for the Moloco renderer's ad theme: draws its content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ThemeComposables {
    public static void adTheme(boolean darkTheme, ComposableLambda content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
