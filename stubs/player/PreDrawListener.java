// Stand-in for a one-shot pre-draw listener: runs its task before the view's next draw.
package player;

import android.view.View;
import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final Runnable task;
    private final View view;

    public PreDrawListener(Runnable task, View view) {
        this.task = task;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        task.run();
        return true;
    }
}
