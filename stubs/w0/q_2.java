// Stand-in for Compose UI's Color constants (obfuscated w0.q_2): c is black, e is white (ARGB).
package w0;

public final class q_2 {
    public static final long c = 0xFF000000L;
    public static final long e = 0xFFFFFFFFL;
}
