// Stand-in for Compose's input mode manager.
package inputmode;

import androidx.compose.runtime.MutableState;

public class InputModeManagerImpl {
    public final MutableState<Object> inputMode = new MutableState<>(new InputMode(1));
}
