// Stand-in for a Compose runtime state holder under its obfuscated name: r(value) records a value read.
package g0;

import java.util.ArrayList;
import java.util.List;

public class d0_2 {
    public final List<Object> recorded = new ArrayList<>();

    public void r(Object value) {
        recorded.add(value);
    }
}
