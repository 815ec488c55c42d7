// Stand-in for an ad SDK's ad event callback: records impressions, clicks, revenue and show failures
// and holds the ad's event listener.
package mediation;

import errors.NetworkError;
import listeners.AdEventListener;

public class AdEventCallback implements AdCallback, ShowCallback {
    public final AdEventListener listener;
    public int impressions;
    public int clicks;
    public NetworkError showError;
    public double revenue;
    public String currency;

    public AdEventCallback(AdEventListener listener) {
        this.listener = listener;
    }

    public void onImpression() {
        impressions++;
    }

    public void onClicked() {
        clicks++;
    }

    public void onShowFailed(NetworkError error) {
        showError = error;
    }

    public void onPaid(double revenue, String currency) {
        this.revenue += revenue;
        this.currency = currency;
    }
}
