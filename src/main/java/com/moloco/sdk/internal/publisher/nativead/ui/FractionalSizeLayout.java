/*
 * RelativeLayout that, in mode 1, rewrites each child's width and height as a share of the space
 * left after padding, then runs the normal RelativeLayout measure. resolveDimension turns the
 * child's requested size into pixels: a fixed size, the available space for MATCH_PARENT, or the
 * child's previous measured size for WRAP_CONTENT, multiplied by the fraction.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class FractionalSizeLayout extends RelativeLayout {
    /**
     * Only 1 turns on fractional sizing; every other value measures as a plain RelativeLayout.
     */
    public final int mode;

    public FractionalSizeLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Turns a size into a pixel count scaled by fraction. A positive size is used as is. -1
     * (MATCH_PARENT) uses the available size. -2 (WRAP_CONTENT) uses the measured size. Any other
     * non-positive size, or a zero size, gives null. Example: -1, 0.5, available 300 gives 150.
     */
    public static Integer resolveDimension(int size, float fraction, int available, int measured) {
        if (size <= 0) {
            if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
                size = available;
            } else {
                // WRAP_CONTENT needs a size from an earlier measure; before the first one that
                // size is 0, so no size is set.
                if (size != ViewGroup.LayoutParams.WRAP_CONTENT || measured == 0) {
                    return null;
                }
                size = measured;
            }
        }
        if (size != 0) {
            // Example: 301 times 0.3 is 90.3, which rounds to 90.
            return Integer.valueOf(Math.round(size * fraction));
        }
        return null;
    }

    // In mode 1, children whose layout params carry a fraction in (0, 1) are resized to that share.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 1:
                {
                    // Example: a 400-pixel spec with 20 pixels of padding on each side leaves 360,
                    // so MATCH_PARENT at 0.5 becomes 180.
                    int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
                    int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
                    for (int index = 0; index < getChildCount(); index++) {
                        View childAt = getChildAt(index);
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (layoutParams instanceof FractionalLayoutParams) {
                            FractionalLayoutParams params = (FractionalLayoutParams) layoutParams;
                            float widthFraction = params.widthFraction;
                            // Both ends are excluded, so a fraction of 0 or 1 leaves the width as
                            // it is.
                            if (widthFraction > 0.0f && widthFraction < 1.0f) {
                                // Reading requestedWidth rather than width keeps repeated measures
                                // from shrinking the size again on each pass.
                                Integer width = resolveDimension(params.requestedWidth, widthFraction, availableWidth, childAt.getMeasuredWidth());
                                if (width != null) {
                                    params.width = width.intValue();
                                }
                            }
                            float heightFraction = params.heightFraction;
                            if (heightFraction > 0.0f && heightFraction < 1.0f) {
                                Integer height = resolveDimension(params.requestedHeight, heightFraction, availableHeight, childAt.getMeasuredHeight());
                                if (height != null) {
                                    params.height = height.intValue();
                                }
                            }
                        }
                    }
                    // Runs after the params are rewritten, so RelativeLayout measures the children
                    // at their new sizes.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    return;
                }
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
        }
    }
}
