// Stand-in for Compose's AndroidComposeView: the owner view of a composition, its Android-view holder map and the last motion event (e0, time f0) that v re-sends.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * A FrameLayout here, while Compose's owner view is a ViewGroup that measures and places its own
 * content.
 */
public class AndroidComposeView extends FrameLayout implements node.Owner {
    public MotionEvent e0;
    public long f0;
    public final ViewsHandler androidViewsHandler;

    public AndroidComposeView(Context context) {
        super(context);
        androidViewsHandler = new ViewsHandler(context);
        addView(androidViewsHandler);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        e0 = MotionEvent.obtain(event);
        f0 = event.getEventTime();
        return super.dispatchTouchEvent(event);
    }

    public void v(MotionEvent event, int action, long eventTime, boolean forceHover) {
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }

    public static class ViewsHandler extends FrameLayout {
        public final HashMap<Object, Object> holderToLayoutNode = new HashMap<>();
        public final HashMap<Object, Object> layoutNodeToHolder = new HashMap<>();

        public ViewsHandler(Context context) {
            super(context);
        }
    }
}
