// Stand-in for Compose's focus target node.
package focus;

public class FocusTargetNode {
    public FocusTargetNode parent;
    public boolean focused;
}
