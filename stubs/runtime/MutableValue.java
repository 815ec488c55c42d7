// Stand-in for Compose runtime's mutable state holding any value.
package runtime;

import androidx.compose.runtime.MutableState;

public class MutableValue extends MutableState<Object> {
    public MutableValue(Object value) {
        super(value);
    }
}
