// Stand-in for androidx.core's ViewCompat: the apply-insets listener.
package viewsupport;

import android.view.View;

public final class InsetsSupport {
    /**
     * The listener is cast to the platform interface and set directly. ViewCompat instead wraps
     * its own androidx listener type.
     */
    public static void setInsetsListener(View view, Object listener) {
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) listener);
    }
}
