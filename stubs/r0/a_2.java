// Stand-in for Compose UI's Alignment (obfuscated r0.a_2): a is the top-end alignment.
package r0;

public final class a_2 {
    public static final a_2 a = new a_2();
}
