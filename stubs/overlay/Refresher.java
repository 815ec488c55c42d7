// Stand-in for the ad SDK's view refresher.
package overlay;

public class Refresher {
    public boolean pending;
    public final Runnable action;

    public Refresher(Runnable action) {
        this.action = action;
    }

    public void refresh() {
        action.run();
    }
}
