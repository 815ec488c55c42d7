// Stand-in for Compose's graphics layer scope under an obfuscated name: a scaleX, b scaleY, c alpha, h shadow color.
package w0;

public class b0_2 {
    public float a = 1f;
    public float b = 1f;
    public float c = 1f;
    /**
     * Starts at 0 here, whereas Compose starts a layer's shadow colors at black.
     */
    public long h;
}
