// Stand-in for Compose's typeface result: the typeface, and whether it may be cached.
package font;

import android.graphics.Typeface;

public class TypefaceResult {
    public final Typeface typeface;
    public final boolean cacheable;

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.cacheable = true;
    }
}
