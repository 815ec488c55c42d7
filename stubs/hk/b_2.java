// Stand-in for Ktor's GMTDate under an obfuscated name: milliseconds.
package hk;

public final class b_2 {
    public final long timestamp;

    public b_2(long timestamp) {
        this.timestamp = timestamp;
    }
}
