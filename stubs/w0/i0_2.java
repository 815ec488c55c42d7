// Stand-in for Compose's Color under an obfuscated name (a the packed value).
package w0;

public final class i0_2 {
    public final long a;

    public i0_2(long value) {
        this.a = value;
    }
}
