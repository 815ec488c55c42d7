// Stand-in for an ad SDK's cached video: the file a video was saved to.
package media;

import java.io.File;

public class CachedVideo {
    public final File file;

    public CachedVideo(File file) {
        this.file = file;
    }
}
