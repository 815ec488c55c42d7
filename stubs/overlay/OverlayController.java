// Stand-in for the ad SDK's overlay: its view, container and fade listener.
package overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class OverlayController {
    public boolean visible;
    public View view;
    public Object container;
    public Animator.AnimatorListener fadeListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (view != null) view.setVisibility(View.GONE);
        }
    };
}
