// Stand-in for a pre-draw listener under an obfuscated name.
package i5;

import android.view.ViewTreeObserver;

public class h_2 implements ViewTreeObserver.OnPreDrawListener {
    public int draws;

    @Override
    public boolean onPreDraw() {
        draws++;
        return true;
    }
}
