// Stand-in for the ad SDK's countdown view: timer, listeners, finish.
package countdown;

import android.content.Context;
import android.view.View;

public class CountdownView extends View {
    public final Timer timer = new Timer();
    public Listener listener;
    public CompletionListener completionListener;
    public boolean finished;

    public CountdownView(Context context) {
        super(context);
    }

    public void finish() {
        finished = true;
    }

    public static class Timer {
        public long elapsed;
        public long duration;
        public float skipDelay;
    }

    public interface Listener {
        void onCountdown(int percent, int secondsLeft);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
