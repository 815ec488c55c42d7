// Stand-in for Compose's transition animation state.
package animation;

public class AnimationState {
}
