// Stand-in for Compose runtime's MutableState under its obfuscated name: a value to read and write.
package g0;

public class z0_2<T> implements a2_2<T> {
    private T value;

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
