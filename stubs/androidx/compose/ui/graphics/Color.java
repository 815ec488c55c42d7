// Stand-in for Compose UI's Color constants (ARGB).
package androidx.compose.ui.graphics;

public final class Color {
    /**
     * Plain ARGB here, while Compose packs an sRGB color's ARGB into the high 32 bits.
     */
    public static final long Black = 0xFF000000L;
    public static final long White = 0xFFFFFFFFL;
}
