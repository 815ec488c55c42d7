// Stand-in for Play Games Services v2: the bytes of an opened saved game, written back on commit.
// Committing or discarding the saved game closes them, and closed contents can't be read.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public final class SnapshotContents {
    private byte[] bytes;
    private boolean closed;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] readFully() throws IOException {
        if (closed) {
            throw new IOException("Snapshot contents are closed");
        }
        return bytes.clone();
    }

    public void close() {
        closed = true;
    }

    /**
     * Always reports success; the real call returns false when the write fails.
     */
    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }
}
