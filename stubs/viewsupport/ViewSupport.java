// Stand-in for androidx.core's ViewCompat: view map and insets animation callback.
package viewsupport;

import android.view.View;
import android.view.WindowInsetsAnimation;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    /**
     * The listener is cast to the platform callback and set directly. ViewCompat instead wraps its
     * compat callback, and also handles API levels below 30.
     */
    public static void setInsetsAnimationListener(View view, Object listener) {
        view.setWindowInsetsAnimationCallback((WindowInsetsAnimation.Callback) listener);
    }
}
