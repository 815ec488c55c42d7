// Stand-in for Compose UI's Modifier companion (obfuscated r0.i): a is the empty modifier; then
// chains one more element.
package r0;

import java.util.ArrayList;
import java.util.List;

public final class i implements k_2 {
    public static final i a = new i(new ArrayList<>());
    public final List<String> elements;

    public i(List<String> elements) {
        this.elements = elements;
    }

    public i then(String element) {
        List<String> next = new ArrayList<>(elements);
        next.add(element);
        return new i(next);
    }
}
