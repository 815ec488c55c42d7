// Stand-in for a bidding ad's callback: counts impressions and clicks.
package bidding;

public class BidCallbackImpl implements BidCallback {
    public int impressions;
    public int clicks;

    public void onImpression() {
        impressions++;
    }

    public void onClicked() {
        clicks++;
    }
}
