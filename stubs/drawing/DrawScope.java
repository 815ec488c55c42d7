// Stand-in for Compose's DrawScope over an Android canvas.
package drawing;

import android.graphics.Canvas;

public class DrawScope {
    public final Canvas canvas;

    public DrawScope(Canvas canvas) {
        this.canvas = canvas;
    }
}
