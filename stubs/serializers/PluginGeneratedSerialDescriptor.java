// Stand-in for kotlinx.serialization's PluginGeneratedSerialDescriptor (internal, not public in the
// served library): a generated descriptor that collects its element names.
package serializers;

import java.util.ArrayList;
import java.util.List;

public class PluginGeneratedSerialDescriptor {
    private final String serialName;
    private final int elementsCount;
    private final List<String> elementNames = new ArrayList<>();

    public PluginGeneratedSerialDescriptor(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.elementsCount = elementsCount;
    }

    public void addElement(String name, boolean isOptional) {
        // Drops isOptional, while kotlinx.serialization's descriptor records whether each element
        // is optional.
        elementNames.add(name);
    }
}
