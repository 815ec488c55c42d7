// Stand-in for the cocos2d-x engine's root layout: with forced layout on, a size change lays it out again a frame later (DispatchRunnable kind 14).
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.FrameLayout;

import app.adapters.DispatchRunnable;

public class ResizeLayout extends FrameLayout {
    private boolean mEnableForceDoLayout;

    public ResizeLayout(Context context) {
        super(context);
    }

    public void setEnableForceDoLayout(boolean flag) {
        mEnableForceDoLayout = flag;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mEnableForceDoLayout) {
            postDelayed(new DispatchRunnable(this, 14), 1000 / 30);
        }
    }
}
