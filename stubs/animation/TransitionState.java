// Stand-in for Compose's Transition: child transitions and animations.
package animation;

import java.util.ArrayList;
import java.util.List;

public class TransitionState {
    public final List<TransitionState> children = new ArrayList<>();
    public final List<AnimationState> animations = new ArrayList<>();

    public void removeAnimation(TransitionAnimation animation) {
        animations.remove(animation.state);
    }
}
