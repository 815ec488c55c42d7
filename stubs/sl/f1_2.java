// Stand-in for a kotlinx.serialization internal under its obfuscated name (not public in the served
// library): a generated descriptor that collects its element names.
package sl;

import java.util.ArrayList;
import java.util.List;

public class f1_2 {
    private final String serialName;
    private final int elementsCount;
    private final List<String> elementNames = new ArrayList<>();

    public f1_2(String serialName, int elementsCount) {
        this.serialName = serialName;
        this.elementsCount = elementsCount;
    }

    public void j(String name, boolean isOptional) {
        elementNames.add(name);
    }
}
