// Stand-in for Compose's transition segment: initial and target states.
package animation;

public class TransitionSegment {
    public final Object initialState;
    public final Object targetState;

    public TransitionSegment(Object initialState, Object targetState) {
        this.initialState = initialState;
        this.targetState = targetState;
    }

    /**
     * Compares by identity; Compose's Segment uses equals.
     */
    public boolean isTransition(Object from, Object to) {
        return from == initialState && to == targetState;
    }
}
