// Stand-in for Compose's input mode manager.
package inputmode;

public class InputModeManagerImpl {
    public final g0.z0_2<Object> inputMode = new g0.z0_2<>(new InputMode(1));
}
