// Stand-in for the Moloco renderer's ad theme: draws its content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme;

import g0.x_2;

import n0.e_2;

public final class ThemeComposables {
    public static void adTheme(boolean darkTheme, e_2 content, x_2 composer, int changed) {
        content.invoke(composer, Integer.valueOf(0));
    }
}
