// Stand-in for Play Games Services v2: the local player's saved games, kept in memory. A saved game
// is opened, then committed or discarded, which closes it; opening one that is open fails. With a
// single device there is never a conflict, so the conflict policy is not used.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public final class SnapshotsClient {
    /** The stand-in's saved-games picker. */
    public static final String ACTION_SELECT_SNAPSHOT = "com.google.android.gms.games.SELECT_SNAPSHOT";

    private final LocalPlayGames games;

    SnapshotsClient(LocalPlayGames games) {
        this.games = games;
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        synchronized (games) {
            SnapshotMetadata metadata = games.snapshotMetadata.get(fileName);
            if (metadata == null) {
                if (!createIfNotFound) {
                    return Tasks.forException(new IllegalStateException("No snapshot named " + fileName));
                }
                metadata = new SnapshotMetadata(fileName, null, -1, System.currentTimeMillis());
                games.snapshotMetadata.put(fileName, metadata);
                games.snapshotData.put(fileName, new byte[0]);
            }
            if (!games.openSnapshots.add(fileName)) {
                return Tasks.forException(new IllegalStateException("Snapshot " + fileName + " is already open"));
            }
            Snapshot snapshot = new Snapshot(metadata, new SnapshotContents(games.snapshotData.get(fileName)));
            return Tasks.forResult(new DataOrConflict<>(snapshot));
        }
    }

    public Task<DataOrConflict<Snapshot>> open(SnapshotMetadata metadata, int conflictPolicy) {
        return open(metadata.getUniqueName(), false, conflictPolicy);
    }

    public Task<Void> discardAndClose(Snapshot snapshot) {
        synchronized (games) {
            if (!games.openSnapshots.remove(snapshot.getMetadata().getUniqueName())) {
                return Tasks.forException(new IllegalStateException("Snapshot is not open"));
            }
            snapshot.getSnapshotContents().close();
            return Tasks.forResult(null);
        }
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        String name = snapshot.getMetadata().getUniqueName();
        synchronized (games) {
            if (!games.openSnapshots.remove(name)) {
                return Tasks.forException(new IllegalStateException("Snapshot is not open"));
            }
            SnapshotMetadata old = games.snapshotMetadata.get(name);
            SnapshotMetadata committed = new SnapshotMetadata(name,
                    change.getDescription() != null ? change.getDescription() : old.getDescription(),
                    change.getProgressValue() != null ? change.getProgressValue() : old.getProgressValue(),
                    System.currentTimeMillis());
            try {
                games.snapshotData.put(name, snapshot.getSnapshotContents().readFully());
                snapshot.getSnapshotContents().close();
            } catch (java.io.IOException e) {
                return Tasks.forException(e);
            }
            games.snapshotMetadata.put(name, committed);
            return Tasks.forResult(committed);
        }
    }

    /**
     * forceReload is ignored, since there is no cache here; the real call clears local cached data
     * when it is true.
     */
    public Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload) {
        synchronized (games) {
            return Tasks.forResult(new AnnotatedData<>(
                    new SnapshotMetadataBuffer(new ArrayList<>(games.snapshotMetadata.values()))));
        }
    }

    public Task<Intent> getSelectSnapshotIntent(String title, boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
        return Tasks.forResult(new Intent(ACTION_SELECT_SNAPSHOT)
                .putExtra("title", title)
                .putExtra("allow_add", allowAddButton)
                .putExtra("allow_delete", allowDelete)
                .putExtra("max_snapshots", maxSnapshots));
    }

    public static final class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        DataOrConflict(T data) {
            this.data = data;
            this.conflict = null;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    public static final class SnapshotConflict {
        private final Snapshot snapshot;
        private final Snapshot conflictingSnapshot;

        SnapshotConflict(Snapshot snapshot, Snapshot conflictingSnapshot) {
            this.snapshot = snapshot;
            this.conflictingSnapshot = conflictingSnapshot;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }
    }
}
