// Stand-in for androidx.viewpager's ViewPager: scroll state and page population.
package androidx.viewpager.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public int scrollState;
    public int populated;

    public ViewPager(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * Only counts and relayouts; ViewPager also builds pages.
     */
    public void populate() {
        populated++;
        requestLayout();
    }
}
