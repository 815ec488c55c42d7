// Stand-in for Play services' CronetProviderInstaller: there is no Play services provider here, so
// the install completes at once and the platform's own HTTP stack stays in use.
package com.google.android.gms.net;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class CronetProviderInstaller {
    public static Task<Void> installProvider(Context context) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
