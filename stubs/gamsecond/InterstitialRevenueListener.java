// Stand-in for another GAM loader's revenue listener (gamsecond; gamthird's is the same): a paid
// event is the loader's revenue.
package gamsecond;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class InterstitialRevenueListener implements OnPaidEventListener {
    private final InterstitialLoader owner;

    public InterstitialRevenueListener(InterstitialLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        owner.reportRevenue(value.getValueMicros() / 1_000_000.0, value.getCurrencyCode());
    }
}
