// Stand-in for the Norlano ad SDK's ad view base: a FrameLayout the session tracker knows of.
package com.norlano.adn.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.norlano.adn.tracking.AdSessionTracker;

public abstract class AdViewBase extends FrameLayout {
    public AdViewBase(Context context) {
        super(context);
        AdSessionTracker.register(this);
    }
}
