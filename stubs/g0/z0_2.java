// Stand-in for Compose runtime's MutableState under an obfuscated name: a value that can be read and written.
package g0;

public class z0_2<T> implements a2_2<T> {
    private volatile T value;

    public z0_2(T value) {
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
