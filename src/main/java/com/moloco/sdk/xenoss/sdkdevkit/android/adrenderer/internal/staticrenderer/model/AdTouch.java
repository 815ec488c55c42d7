/*
 * Immutable record of one touch on an ad view: the view's position and size plus the touch point,
 * all as ints. equals compares all six fields, and hashCode and toString follow them in
 * declaration order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import w2.k_2;

public final class AdTouch {
    public final int viewPositionX;
    public final int viewPositionY;
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    /**
     * Height comes before width both here and in the fields, so callers passing positional
     * arguments must keep that order or the two sizes are silently swapped.
     */
    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AdTouch) {
            AdTouch other = (AdTouch)obj;
            // All six values must match. Two touches that differ only in touchY, say 10 and 11,
            // are unequal.
            if (this.viewPositionX == other.viewPositionX && this.viewPositionY == other.viewPositionY && this.viewSizeHeight == other.viewSizeHeight && this.viewSizeWidth == other.viewSizeWidth && this.touchX == other.touchX && this.touchY == other.touchY) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from viewPositionX and folds in the remaining fields in declaration
        // order, ending with touchY. Every field that equals compares takes part, which keeps
        // equal objects hashing alike.
        int n = Integer.hashCode(this.viewPositionX);
        n = k_2.a(this.viewPositionY, n * 31, 31);
        n = k_2.a(this.viewSizeHeight, n, 31);
        n = k_2.a(this.viewSizeWidth, n, 31);
        n = k_2.a(this.touchX, n, 31);
        return Integer.hashCode(this.touchY) + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Fields print in constructor order, so the text can be checked directly against the
        // arguments that built the object.
        stringBuilder.append("AdTouch(viewPositionX=");
        stringBuilder.append(this.viewPositionX);
        stringBuilder.append(", viewPositionY=");
        stringBuilder.append(this.viewPositionY);
        stringBuilder.append(", viewSizeHeight=");
        stringBuilder.append(this.viewSizeHeight);
        stringBuilder.append(", viewSizeWidth=");
        stringBuilder.append(this.viewSizeWidth);
        stringBuilder.append(", touchX=");
        stringBuilder.append(this.touchX);
        stringBuilder.append(", touchY=");
        return p3.a_2.o(stringBuilder, this.touchY, ')');
    }
}
