// Stand-in for Compose's read-only snapshot.
package snapshots;

import kotlin.jvm.functions.Function1;

public class ReadonlySnapshot {
    public final int id;
    public final SnapshotIdSet invalid;
    public final Function1<Object, kotlin.Unit> readObserver;

    public ReadonlySnapshot(int id, SnapshotIdSet invalid, Function1<Object, kotlin.Unit> readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
