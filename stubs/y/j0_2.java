// Stand-in for Compose foundation's SizeKt (obfuscated y.j0_2): a is fillMaxSize.
package y;

public final class j0_2 {
    public static r0.i a(Object modifier) {
        return ((r0.i) modifier).then("fillMaxSize");
    }
}
