// Stand-in for an ad SDK's image task: downloads and decodes the image, saves it to cacheDir when
// one is set, and reports to its callback (removed on failure).
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import mediaload.ProgressSource;

public class ImageLoadTask extends ImageRequest implements Runnable {
    public Object context;
    public Object callback;
    public File cacheDir;

    @Override
    public void run() {
        ProgressSource target = (ProgressSource) callback;
        try {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IllegalStateException("not an image: " + url);
            }
            if (cacheDir != null) {
                File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                target.onImageSaved(this, Uri.fromFile(file));
            } else {
                target.onImageLoaded(this, bitmap);
            }
        } catch (Exception e) {
            target.onImageRemoved(this);
        }
    }
}
