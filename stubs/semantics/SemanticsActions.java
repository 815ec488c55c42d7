// Stand-in for Compose's semantics action keys.
package semantics;

public final class SemanticsActions {
    public static final String ScrollAction = "ScrollBy";
    public static final String ToggleAction = "OnClick";
}
