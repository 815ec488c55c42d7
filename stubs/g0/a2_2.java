// Stand-in for Compose runtime's State under an obfuscated name: a readable value.
package g0;

public interface a2_2<T> {
    T getValue();
}
