// Stand-in for Compose's input mode (1 touch, 2 keyboard).
package inputmode;

public final class InputMode {
    public final int value;

    public InputMode(int value) {
        this.value = value;
    }
}
