// Stand-in for the Norlano ad SDK's painter of a rectangle with its own corner radii: the right
// corners take topRight and bottomRight, both left corners take left.
package com.norlano.adn.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class RoundRectPainter {
    public static void drawRoundRect(Canvas canvas, Paint paint, float right, float bottom, float left, float top,
                                     float topRight, float leftRadius, float bottomRight) {
        Path path = new Path();
        float[] radii = {leftRadius, leftRadius, topRight, topRight, bottomRight, bottomRight, leftRadius, leftRadius};
        path.addRoundRect(new RectF(left, top, right, bottom), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
