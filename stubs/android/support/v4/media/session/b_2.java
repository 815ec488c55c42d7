// Stand-in for an I/O helper under an obfuscated name: x opens a URL's stream.
package android.support.v4.media.session;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class b_2 {
    public static InputStream x(String url) throws IOException {
        return new URL(url).openStream();
    }
}
