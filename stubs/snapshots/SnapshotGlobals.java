// Stand-in for Compose's snapshot globals: the lock and the next snapshot id.
package snapshots;

public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static int nextSnapshotId = 1;
}
