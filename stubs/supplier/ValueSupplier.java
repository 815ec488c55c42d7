// Stand-in for a supplier interface under an obfuscated package: hands out a value when asked.
package supplier;

public interface ValueSupplier {
    Object get();
}
