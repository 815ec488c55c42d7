// Stand-in for a fraction-aware RelativeLayout params class: the requested width and height, and
// the width and height fractions.
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.widget.RelativeLayout;

public class FractionalLayoutParams extends RelativeLayout.LayoutParams {
    public final int requestedWidth;
    public final int requestedHeight;
    public final float widthFraction;
    public final float heightFraction;

    public FractionalLayoutParams(int width, int height, float widthFraction, float heightFraction) {
        super(width, height);
        this.requestedWidth = width;
        this.requestedHeight = height;
        this.widthFraction = widthFraction;
        this.heightFraction = heightFraction;
    }
}
