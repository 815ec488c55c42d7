// Stand-in for the Facebook SDK's file cache: trim keeps it under its byte limit, oldest first.
package com.facebook.internal;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class FileLruCache {
    public final File directory;
    public final long byteLimit;

    public FileLruCache(File directory, long byteLimit) {
        this.directory = directory;
        this.byteLimit = byteLimit;
    }

    public void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            // Only bytes count here; the SDK also trims down to a file-count limit.
            if (total <= byteLimit) break;
            total -= f.length();
            f.delete();
        }
    }
}
