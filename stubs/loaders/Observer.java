// Stand-in for the media loader's observer.
package loaders;

public interface Observer {
    void onLoaderReleased();
}
