// Stand-in for Compose foundation's SizeKt.
package androidx.compose.foundation.layout;

public final class SizeKt {
    public static r0.i fillMaxSize(Object modifier) {
        return ((r0.i) modifier).then("fillMaxSize");
    }
}
