// Stand-in for AppCompat's list auto-scroller (drag to scroll): target view, list and ramp animation.
package scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public final View target;
    public final ListView listView;
    public final RampAnimation scrollAnimation = new RampAnimation();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    public boolean shouldAnimate() {
        // A velocity of zero still checks canScrollList(-1) here, while AppCompat's
        // AutoScrollHelper treats zero as no direction and returns false.
        return listView.canScrollList(scrollAnimation.targetVelocity > 0 ? 1 : -1);
    }

    public static class RampAnimation {
        public long startTime;
        public long stopTime;
        public long deltaTime;
        public float stopValue;
        public int rampUpDuration = 500;
        public int rampDownDuration = 500;
        public float targetVelocity;

        public float valueAt(long currentTime) {
            if (currentTime < startTime) return 0f;
            if (stopTime < 0 || currentTime < stopTime) {
                float t = (currentTime - startTime) / (float) rampUpDuration;
                return Math.max(0f, Math.min(1f, t)) * 0.5f;
            }
            float t = (currentTime - stopTime) / (float) rampDownDuration;
            return (1f - stopValue) + stopValue * Math.max(0f, Math.min(1f, t));
        }
    }
}
