// Stand-in for Compose's enter-exit states.
package transitions;

public enum EnterExitState {
    PreEnter, Visible, PostExit
}
