// Stand-in for the Moloco SDK's storage info.
package com.moloco.sdk.internal.services;

public final class StorageInfo {
    public final long freeBytes;
    public final long totalBytes;

    public StorageInfo(long freeBytes, long totalBytes) {
        this.freeBytes = freeBytes;
        this.totalBytes = totalBytes;
    }
}
