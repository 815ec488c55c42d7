// Stand-in for BidMachine's VAST media file info.
package vastutil;

public class MediaInfo {
    public final int width;
    public final int height;

    public MediaInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
