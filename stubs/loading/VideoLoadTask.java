// Stand-in for an ad SDK's video caching task: downloads the video (the source itself when it is a
// URL, else the first http(s) URL in the markup) into the cache and tells the listener.
package loading;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.CachedVideo;

public class VideoLoadTask implements Runnable {
    private static final Pattern URL = Pattern.compile("https?://[^\\s<>\"']+");

    protected final Context context;
    protected final VideoLoadListener listener;
    protected final String source;

    public VideoLoadTask(Context context, VideoLoadListener listener, String source) {
        this.context = context;
        this.listener = listener;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Matcher matcher = URL.matcher(source);
            if (!matcher.find()) {
                throw new IllegalArgumentException("no video URL");
            }
            String url = matcher.group();
            File dir = new File(context.getCacheDir(), "native_cache_video");
            dir.mkdirs();
            File file = new File(dir, Integer.toHexString(url.hashCode()));
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            listener.onVideoReady(this, Uri.fromFile(file), new CachedVideo(file));
        } catch (Exception e) {
            listener.removeListener(this);
        }
    }
}
