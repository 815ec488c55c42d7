// Stand-in for Compose's platform typeface loader: a family name, weight and style to a Typeface.
package platform;

import android.graphics.Typeface;

import font.FontWeight;
import typeface.TypefaceSupport;

public class PlatformFontLoader {
    public final int kind;

    public PlatformFontLoader(int kind) {
        this.kind = kind;
    }

    public static Typeface loadDirect(String name, FontWeight weight, int style) {
        Typeface family = name == null ? Typeface.DEFAULT : Typeface.create(name, Typeface.NORMAL);
        return Typeface.create(family, weight.weight, style == 1);
    }

    public static Typeface loadStyled(String name, FontWeight weight, int style) {
        int s = TypefaceSupport.toStyle(weight, style);
        return name == null || name.isEmpty() ? Typeface.defaultFromStyle(s) : Typeface.create(name, s);
    }
}
