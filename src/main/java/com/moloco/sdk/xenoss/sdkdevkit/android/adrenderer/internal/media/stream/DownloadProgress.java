/*
 * Immutable value that pairs a count of downloaded bytes with a total byte count. Equality,
 * hashing and text output all use both fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class DownloadProgress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public DownloadProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false without reaching the field
        // checks.
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress other = (DownloadProgress)obj;
        if (this.bytesDownloaded != other.bytesDownloaded) {
            return false;
        }
        if (this.totalBytes != other.totalBytes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is h(bytesDownloaded) * 31 + h(totalBytes). For example, (1, 2) gives 1 * 31 +
        // 2 = 33, while (2, 1) gives 63, so the order of the two values matters.
        int n = Long.hashCode(this.bytesDownloaded);
        return n * 31 + Long.hashCode(this.totalBytes);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed text starts with Progress( rather than the class name.
        stringBuilder.append("Progress(bytesDownloaded=");
        stringBuilder.append(this.bytesDownloaded);
        stringBuilder.append(", totalBytes=");
        return l.d_2.k(stringBuilder, this.totalBytes, ')');
    }
}
