// Stand-in for Compose's weight and style to an Android typeface style.
package typeface;

import android.graphics.Typeface;

import font.FontWeight;

public final class TypefaceSupport {
    public static int toStyle(FontWeight weight, int style) {
        boolean bold = weight.weight >= 600;
        boolean italic = style == 1;
        if (bold && italic) return Typeface.BOLD_ITALIC;
        if (bold) return Typeface.BOLD;
        return italic ? Typeface.ITALIC : Typeface.NORMAL;
    }
}
