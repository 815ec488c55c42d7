// Stand-in for an ad SDK's image request.
package images;

public class ImageRequest {
    public String url;
}
