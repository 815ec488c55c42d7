// Stand-in for the Norlano ad SDK's main-thread poster: queues a task on the main looper.
package com.norlano.adn.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
