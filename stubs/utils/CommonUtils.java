// Stand-in for the ad SDK's helpers: quiet close and flush, URL check, cache file names, screen size, UI thread.
package utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.webkit.URLUtil;

import java.io.Closeable;
import java.io.Flushable;

public final class CommonUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void flushQuietly(Flushable flushable) {
        if (flushable == null) return;
        try {
            flushable.flush();
        } catch (Exception ignored) {
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static boolean isValidUrl(String url) {
        return URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url);
    }

    public static String cacheFileName(String url) {
        return Integer.toHexString(url.hashCode()) + ".png";
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
