// Stand-in for the Moloco ad UI defaults under their obfuscated name: a the inset (dp), b, c
// and d colors (packed ARGB), e the button shape.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils;

public final class a_2 {
    public static final float a = 8f;
    public static final long b = 0x80000000L;
    public static final long c = 0xFFFFFFFFL;
    public static final long d = 0xFFFFFFFFL;
    public static final Object e = "RoundedCornerShape(50%)";
}
