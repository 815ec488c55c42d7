// Stand-in for Compose runtime's State under its obfuscated name: a value to read.
package g0;

public interface a2_2<T> {
    T getValue();
}
