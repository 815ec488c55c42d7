// Stand-in for Compose's enter and exit slides.
package transitions;

import androidx.compose.runtime.MutableState;

public class EnterExitTransitions {
    public final MutableState<Object> enterSlide = new MutableState<>(null);
    public final MutableState<Object> exitSlide = new MutableState<>(null);
}
