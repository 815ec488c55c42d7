// Stand-in for a hash helper (obfuscated w2.k_2): folds one more field into a data-class hash.
package w2;

public final class k_2 {
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int d(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
