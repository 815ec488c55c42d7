// Stand-in for Compose's child transition under an obfuscated name: c holds its state; a maps the parent's state to the child's.
package u;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public class c_2 {
    public final Holder c = new Holder();
    public final Function1<Object, Object> transform;

    public c_2(Function1<Object, Object> transform) {
        this.transform = transform;
    }

    public static Object a(c_2 child, Object parentState) {
        return child.transform.invoke(parentState);
    }

    public static class Holder {
        public final MutableState<Object> b = new MutableState<>(null);
    }
}
