// Stand-in for Compose's content draw scope over an Android canvas.
package node;

import android.graphics.Canvas;

public class DrawScope {
    public final Canvas canvas;
    public final Runnable content;

    public DrawScope(Canvas canvas, Runnable content) {
        this.canvas = canvas;
        this.content = content;
    }

    public void drawContent() {
        content.run();
    }
}
