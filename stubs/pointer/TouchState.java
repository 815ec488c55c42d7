// Stand-in for Compose's pointer-interop touch state: the touch callback.
package pointer;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public class TouchState {
    public Function1<MotionEvent, Object> onTouchEvent;
}
