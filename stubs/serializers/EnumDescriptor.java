// Stand-in for kotlinx.serialization's EnumDescriptor (internal, not public in the served library):
// the descriptor of an enum.
package serializers;

public final class EnumDescriptor extends PluginGeneratedSerialDescriptor {
    public EnumDescriptor(String serialName, int elementsCount) {
        super(serialName, elementsCount);
    }
}
