// Stand-in for Compose UI's Dp (obfuscated c2.d_2): a is the value.
package c2;

public final class d_2 {
    public final float a;

    public d_2(float a) {
        this.a = a;
    }
}
