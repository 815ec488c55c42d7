// Stand-in for Compose's offset modifier under an obfuscated name: c x, d y, g whether relative to the layout direction.
package y;

public class c0_2 {
    public final float c;
    public final float d;
    public final boolean g;

    public c0_2(float x, float y, boolean rtlAware) {
        this.c = x;
        this.d = y;
        this.g = rtlAware;
    }
}
