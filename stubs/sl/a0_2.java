// Stand-in for a kotlinx.serialization internal under its obfuscated name (not public in the served
// library): an enum serializer, holding the enum's values.
package sl;

public final class a0_2<T extends Enum<T>> {
    public final T[] a;

    public a0_2(T[] values) {
        this.a = values;
    }
}
