package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that, in mode 1, sizes children by a fraction of the available space.
 */
public final class FractionalSizeLayout extends RelativeLayout {
    public final int mode;

    public FractionalSizeLayout(Context context, int i) {
        super(context);
        this.mode = i;
    }

    /**
     * Turns a size into a pixel count scaled by f. A positive i is used as is. -1 (MATCH_PARENT)
     * uses the available size i2. -2 (WRAP_CONTENT) uses the measured size i3. Any other
     * non-positive i, or a zero size, gives null. Example: i=-1, f=0.5, i2=300 gives 150.
     */
    public static Integer resolveDimension(int i, float f, int i2, int i3) {
        if (i <= 0) {
            if (i == -1) {
                i = i2;
            } else {
                if (i != -2 || i3 == 0) {
                    return null;
                }
                i = i3;
            }
        }
        if (i != 0) {
            return Integer.valueOf(Math.round(i * f));
        }
        return null;
    }

    // In mode 1, children whose layout params carry a fraction in (0, 1) are resized to that share.
    @Override
    public void onMeasure(int i, int i2) {
        switch (this.mode) {
            case 1:
                {
                    // Padding is subtracted first, so fractions apply to the content area only.
                    int availableWidth = View.MeasureSpec.getSize(i) - getPaddingLeft() - getPaddingRight();
                    int availableHeight = View.MeasureSpec.getSize(i2) - getPaddingTop() - getPaddingBottom();
                    for (int index = 0; index < getChildCount(); index++) {
                        View childAt = getChildAt(index);
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (layoutParams instanceof si.h_2) {
                            si.h_2 params = (si.h_2) layoutParams;
                            float widthFraction = params.c;
                            // Fractions of exactly 0 or 1 are ignored, which leaves the child's
                            // own width in place.
                            if (widthFraction > 0.0f && widthFraction < 1.0f) {
                                // The measured size comes from the previous pass, so on the first
                                // pass a wrap-sized child may still read 0 and gives null.
                                Integer width = resolveDimension(params.a, widthFraction, availableWidth, childAt.getMeasuredWidth());
                                if (width != null) {
                                    // The new width is written back into the child's params and
                                    // stays there for later passes.
                                    params.width = width.intValue();
                                }
                            }
                            float heightFraction = params.d;
                            if (heightFraction > 0.0f && heightFraction < 1.0f) {
                                Integer height = resolveDimension(params.b, heightFraction, availableHeight, childAt.getMeasuredHeight());
                                if (height != null) {
                                    params.height = height.intValue();
                                }
                            }
                        }
                    }
                    // Runs after params are adjusted so RelativeLayout measures children with the
                    // new sizes.
                    super.onMeasure(i, i2);
                    return;
                }
            default:
                super.onMeasure(i, i2);
                return;
        }
    }
}
