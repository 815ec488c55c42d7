// Stand-in for Compose's Transition under an obfuscated name: d its current state, h whether it is seeking, c its on-change callback.
package u;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    public final MutableState<Object> d;
    public final MutableState<Object> h = new MutableState<>(false);
    public Object c;
    public final List<Object> animations = new ArrayList<>();

    public f_2(Object state, Object onChange) {
        this.d = new MutableState<>(state);
        this.c = onChange;
    }
}
