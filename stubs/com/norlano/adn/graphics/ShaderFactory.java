// Stand-in for the Norlano ad SDK's shader factory: a left-to-right gradient through the given
// colours (ints or colour strings) across the width.
package com.norlano.adn.graphics;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class ShaderFactory {
    public static Shader createShader(Object[] colors, int width, int height) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = colors[i] instanceof Number ? ((Number) colors[i]).intValue() : Color.parseColor(String.valueOf(colors[i]));
        }
        return new LinearGradient(0, 0, width, 0, values, null, Shader.TileMode.CLAMP);
    }
}
