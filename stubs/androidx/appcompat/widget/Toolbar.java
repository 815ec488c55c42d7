// Stand-in for AppCompat's Toolbar: u refreshes the menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * AppCompat's Toolbar extends ViewGroup directly; this one is a FrameLayout.
 */
public class Toolbar extends FrameLayout {
    public int menuUpdates;

    public Toolbar(Context context) {
        super(context);
    }

    public void u() {
        menuUpdates++;
        requestLayout();
    }
}
