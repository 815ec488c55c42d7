// Stand-in for the video player's progress timer.
package overlay;

import android.view.View;

public class ProgressTimer {
    public Object info;
    public long elapsed;
    public View view;
    public long duration;
}
