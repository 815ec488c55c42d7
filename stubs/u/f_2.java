// Stand-in for Compose's Transition under an obfuscated name: d its current state, h whether it is seeking, c its on-change callback.
package u;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final g0.z0_2<Object> d;
    public final g0.z0_2<Object> h = new g0.z0_2<>(false);
    public Object c;
    public final List<Object> animations = new ArrayList<>();

    public f_2(Object state, Object onChange) {
        this.d = new g0.z0_2<>(state);
        this.c = onChange;
    }
}
