// Stand-in for Compose's vector PathComponent: fills its path.
package app.functions;

import android.graphics.Paint;
import android.graphics.Path;

import drawing.DrawScope;

public class PathComponent {
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(DrawScope scope) {
        scope.canvas.drawPath(path, paint);
    }
}
