// Stand-in for Compose's focus request.
package navigation;

import focus.FocusTargetNode;

public final class FocusRequests {
    /**
     * Always grants focus; Compose returns false when the node cannot take it.
     */
    public static boolean requestFocus(FocusTargetNode node) {
        node.focused = true;
        return true;
    }
}
