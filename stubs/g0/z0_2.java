// Stand-in for Compose's MutableState (obfuscated g0.z0_2): holds one value.
package g0;

public class z0_2 {
    private Object value;

    public z0_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
