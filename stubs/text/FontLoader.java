// Stand-in for Compose's font family resolver: resolves a request to a typeface.
package text;

import android.graphics.Typeface;

public class FontLoader {
    public Result resolve(TypefaceRequest request) {
        boolean bold = request.fontWeight instanceof Integer && (Integer) request.fontWeight >= 600;
        int style = (bold ? Typeface.BOLD : 0) | (request.fontStyle == 1 ? Typeface.ITALIC : 0);
        // The family's string form names the typeface; Compose resolves the family itself.
        String name = request.fontFamily == null ? null : String.valueOf(request.fontFamily);
        return new Result(name == null ? Typeface.defaultFromStyle(style) : Typeface.create(name, style));
    }

    public static class Result {
        public final Typeface typeface;

        public Result(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
