// Stand-in for an ad SDK's cache bundle: its directory and response.
package crash;

public class SessionBundle {
    public Object cacheDirectory;
    public Object adResponse;
}
