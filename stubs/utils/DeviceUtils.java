// Stand-in for an ad SDK's device helpers: the main-thread handler and the cache directories.
package utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public final class DeviceUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean cacheEnabled = true;

    private DeviceUtils() {
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
}
