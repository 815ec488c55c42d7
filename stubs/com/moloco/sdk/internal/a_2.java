// Stand-in for a Moloco SDK internal under its obfuscated name: the one-shot attach listener that
// runs a b_2 action on its layout when the view is attached, then removes itself.
package com.moloco.sdk.internal;

import android.view.View;
import android.widget.FrameLayout;

public final class a_2 implements View.OnAttachStateChangeListener {
    private final View view;
    private final b_2 helper;
    private final FrameLayout layout;

    public a_2(View view, b_2 helper, FrameLayout layout) {
        this.view = view;
        this.helper = helper;
        this.layout = layout;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.removeOnAttachStateChangeListener(this);
        b_2.a(helper, layout);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
