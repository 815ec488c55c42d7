// Stand-in for Play Games Services v2: the metadata of a saved game.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadata {
    private final String uniqueName;
    private final String description;
    private final long progressValue;
    private final long lastModifiedTimestamp;

    public SnapshotMetadata(String uniqueName, String description, long progressValue, long lastModifiedTimestamp) {
        this.uniqueName = uniqueName;
        this.description = description;
        this.progressValue = progressValue;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getDescription() {
        return description;
    }

    /** -1 when never set. */
    public long getProgressValue() {
        return progressValue;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    /** A copy that stays valid after its buffer is released (this stand-in's are immutable). */
    public SnapshotMetadata freeze() {
        return new SnapshotMetadata(uniqueName, description, progressValue, lastModifiedTimestamp);
    }
}
