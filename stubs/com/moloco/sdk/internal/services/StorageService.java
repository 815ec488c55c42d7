// Stand-in for the Moloco SDK's storage service: free and total space of the app's files folder.
package com.moloco.sdk.internal.services;

import android.content.Context;

import java.io.File;

public class StorageService {
    public final Context context;

    public StorageService(Context context) {
        this.context = context;
    }

    public StorageInfo getInfo() {
        File dir = context.getFilesDir();
        return new StorageInfo(dir.getFreeSpace(), dir.getTotalSpace());
    }
}
