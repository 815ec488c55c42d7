// Stand-in for Compose's deferred transition animation.
package animation;

public class TransitionAnimation {
    public AnimationState state;
}
