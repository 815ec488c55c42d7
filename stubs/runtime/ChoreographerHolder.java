// Stand-in for Compose's Android UI dispatcher's choreographer.
package runtime;

import android.view.Choreographer;

public final class ChoreographerHolder {
    public static final Choreographer choreographer = Choreographer.getInstance();
}
