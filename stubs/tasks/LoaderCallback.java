// Stand-in for the video player's load callback: marks its loader loaded.
package tasks;

public class LoaderCallback {
    public final Object loader;
    public final int kind;
    public String loaded;

    public LoaderCallback(Object loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    public void onLoaded(String source) {
        loaded = source;
    }
}
