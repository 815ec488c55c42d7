// Stand-in for Compose's semantics keys and setters (toggle state, role).
package semantics;

public final class SemanticsKeys {
    public static final String ToggleState = "ToggleableState";
    public static final String Role = "Role";

    public static void setRole(SemanticsPropertyReceiver receiver, int role) {
        receiver.set(Role, role);
    }
}
