// Stand-in for Compose's value-change callback.
package runtime;

public interface OnChange {
    void invoke(Object value);
}
