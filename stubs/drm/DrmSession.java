// Stand-in for the media player's DRM session.
package drm;

public class DrmSession {
    public int references = 1;

    public void release(Object eventDispatcher) {
        references--;
    }
}
