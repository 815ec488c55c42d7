// Stand-in for the media cache's initializer (obfuscated zj.b_2): makes the cache directory.
package zj;

import java.io.File;

public class b_2 {
    public final File dir;

    public b_2(File dir) {
        this.dir = dir;
    }

    public File init() {
        dir.mkdirs();
        return dir;
    }
}
