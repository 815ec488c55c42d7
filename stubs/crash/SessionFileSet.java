// Stand-in for an ad SDK's cached files of one session.
package crash;

import java.io.File;

public class SessionFileSet {
    public File file;
    public SessionBundle bundle;
    public File videoDirectory;
    public File imageDirectory;
    public File tempDirectory;
    public File cacheRoot;
}
