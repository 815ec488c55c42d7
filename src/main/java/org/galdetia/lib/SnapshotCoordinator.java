/*
 * Every open adds the snapshot's unique name to a set before calling the client. A second open of
 * a name still in the set fails at once and never reaches the client. The name leaves the set when
 * the open fails, or when commitAndClose or discardAndClose completes, whatever their outcome. At
 * that moment every task that waitForClosed handed out for the name completes; load passes
 * straight through.
 */
package org.galdetia.lib;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps track of which saved games are open, so a file is opened again only after it was closed.
 * Every open, commit and discard of ralnevo_GameServices goes through here; waitForClosed completes
 * once the named file is closed (at once when it is not open).
 */
public class SnapshotCoordinator {
    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final SnapshotCoordinator INSTANCE = new SnapshotCoordinator();

    /**
     * Unique names currently open, read and changed only under this object's lock.
     */
    private final Set<String> openFiles = new HashSet<>();
    /**
     * For each name, the completion sources handed out by waitForClosed; the whole list is removed
     * when that name closes.
     */
    private final Map<String, List<TaskCompletionSource<Result>>> closeWaiters = new HashMap<>();

    private SnapshotCoordinator() {
    }

    public static SnapshotCoordinator getInstance() {
        return INSTANCE;
    }

    /** Completes (with no result value) once filename is closed. */
    public synchronized Task<Result> waitForClosed(String filename) {
        if (!openFiles.contains(filename)) {
            return Tasks.forResult(null);
        }
        TaskCompletionSource<Result> waiter = new TaskCompletionSource<>();
        // The list is created with the first waiter for a name; later waiters are appended, and
        // all of them complete together.
        List<TaskCompletionSource<Result>> waiters = closeWaiters.get(filename);
        if (waiters == null) {
            waiters = new ArrayList<>();
            closeWaiters.put(filename, waiters);
        }
        waiters.add(waiter);
        return waiter.getTask();
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, SnapshotMetadata metadata, int conflictPolicy) {
        String filename = metadata.getUniqueName();
        // Of two opens of "slot1", the second gets a failed Task with IllegalStateException, and
        // the client is not called for it.
        if (!markOpen(filename)) {
            return Tasks.forException(new IllegalStateException(filename + " is already open"));
        }
        return closeOnFailure(filename, client.open(metadata, conflictPolicy));
    }

    public Task<SnapshotsClient.DataOrConflict<Snapshot>> open(SnapshotsClient client, String filename, boolean createIfNotFound, int conflictPolicy) {
        if (!markOpen(filename)) {
            return Tasks.forException(new IllegalStateException(filename + " is already open"));
        }
        return closeOnFailure(filename, client.open(filename, createIfNotFound, conflictPolicy));
    }

    /** A null snapshot (nothing was opened) fails the returned Task. */
    public Task<Void> discardAndClose(SnapshotsClient client, Snapshot snapshot) {
        if (snapshot == null) {
            return Tasks.forException(new IllegalArgumentException("No snapshot to discard"));
        }
        String filename = snapshot.getMetadata().getUniqueName();
        // The listener runs on success and on failure, so a failed discard still frees the name.
        return client.discardAndClose(snapshot).addOnCompleteListener(task -> markClosed(filename));
    }

    public Task<SnapshotMetadata> commitAndClose(SnapshotsClient client, Snapshot snapshot, SnapshotMetadataChange change) {
        String filename = snapshot.getMetadata().getUniqueName();
        // The same rule as discardAndClose: the name is freed whatever the commit's outcome.
        return client.commitAndClose(snapshot, change).addOnCompleteListener(task -> markClosed(filename));
    }

    public Task<AnnotatedData<SnapshotMetadataBuffer>> load(SnapshotsClient client, boolean forceReload) {
        // Not tracked; load never touches the open set.
        return client.load(forceReload);
    }

    private synchronized boolean markOpen(String filename) {
        // Set.add returns false for a name already present, and the check and the insert happen
        // under one lock.
        return openFiles.add(filename);
    }

    private void markClosed(String filename) {
        List<TaskCompletionSource<Result>> waiters;
        // The set and the map change together under the lock, but the waiters are completed after
        // it is released, so nothing their completion triggers runs under this lock.
        synchronized (this) {
            openFiles.remove(filename);
            waiters = closeWaiters.remove(filename);
        }
        if (waiters != null) {
            for (TaskCompletionSource<Result> waiter : waiters) {
                waiter.setResult(null);
            }
        }
    }

    private Task<SnapshotsClient.DataOrConflict<Snapshot>> closeOnFailure(String filename, Task<SnapshotsClient.DataOrConflict<Snapshot>> openTask) {
        // Only a failed open frees the name; a successful one stays marked until the caller
        // commits or discards the snapshot.
        return openTask.addOnFailureListener(e -> markClosed(filename));
    }
}
