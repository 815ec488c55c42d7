// Stand-in for Compose's snapshot id set.
package snapshots;

public class SnapshotIdSet extends java.util.BitSet {
}
