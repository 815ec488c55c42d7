// Stand-in for Compose's layer-owner entry under an obfuscated name: b is the set of live entries.
package androidx.compose.ui.platform;

import java.util.HashSet;
import java.util.Set;

public class x1_2 {
    public final Set<Object> b;

    public x1_2(Set<Object> liveEntries) {
        this.b = liveEntries;
    }
}
