// Stand-in for Compose's DrawScope.drawRect with a brush over the whole scope.
package drawing;

import android.graphics.Paint;

import graphics.Brush;
import graphics.ColorFilter;
import node.DrawScope;

public final class DrawSupport {
    /**
     * Ignores alpha and style, which Compose's drawRect applies.
     */
    public static void draw(DrawScope scope, Brush brush, ColorFilter filter, float alpha, Object style, int mask) {
        Paint paint = new Paint();
        paint.setColor(brush.color);
        if (filter != null) paint.setColorFilter(filter.nativeFilter);
        scope.canvas.drawRect(0, 0, scope.canvas.getWidth(), scope.canvas.getHeight(), paint);
    }
}
