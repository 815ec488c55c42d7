// Stand-in for kotlinx.serialization's EnumSerializer (internal, not public in the served library):
// an enum serializer, holding the enum's values.
package serializers;

public final class EnumSerializer<T extends Enum<T>> {
    public final T[] values;

    public EnumSerializer(T[] values) {
        this.values = values;
    }
}
