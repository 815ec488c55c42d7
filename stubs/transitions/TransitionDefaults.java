// Stand-in for Compose's default transition spec.
package transitions;

public final class TransitionDefaults {
    public static final Object defaultSpec = "spring";
}
