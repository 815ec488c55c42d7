// Stand-in for the Moloco renderer's screen position in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public final class ScreenPosition {
    public final float left;
    public final float top;

    public ScreenPosition(float left, float top) {
        this.left = left;
        this.top = top;
    }
}
