// Stand-in for the ad SDK's screenshot session: its monitoring handle.
package helpers;

public class ScreenShotSession {
    public Object handle;
}
