// Stand-in for Compose runtime's mutable state holding any value.
package runtime;

public class MutableValue extends g0.z0_2<Object> {
    public MutableValue(Object value) {
        super(value);
    }
}
