// Stand-in for an ad SDK's URL opener: opens the URL outside the app and reports whether it could.
package navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import callbacks.OpenResultCallback;

public final class UrlOpener {
    private UrlOpener() {
    }

    public static void open(Context context, String url, OpenResultCallback callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (Exception e) {
            opened = false;
        }
        callback.onResult(opened);
    }
}
