// Stand-in for Compose's layout node: takes change records.
package node;

public class LayoutNode {
    public change.ChangeRecord record;

    public void update(change.ChangeRecord record) {
        this.record = record;
    }
}
