// Stand-in for Compose runtime's MutableState: a value that can be read and written.
package androidx.compose.runtime;

/**
 * Unlike Compose's snapshot state, a write here schedules no recomposition.
 */
public class MutableState<T> implements State<T> {
    private volatile T value;

    public MutableState(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
