// Stand-in for Compose's window insets holder: its insets listener and how many views attached it.
package insets;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

public class WindowInsetsHolder {
    public final Listener listener = new Listener();
    public int attachCount;
    public WindowInsets insets;

    public class Listener extends WindowInsetsAnimation.Callback implements View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
        Listener() {
            super(DISPATCH_MODE_STOP);
        }

        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
            insets = windowInsets;
            return windowInsets;
        }

        @Override
        public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> animations) {
            insets = windowInsets;
            return windowInsets;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.requestApplyInsets();
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
