/*
 * Passes each paid event of a loaded interstitial to its GamInterstitialAdapter by posting a
 * DispatchTask with code 4 and the AdValue, instead of handling the value here.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {

    public final GamInterstitialAdapter interstitial;

    public InterstitialPaidListener(GamInterstitialAdapter interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        DispatchTask task
                = new DispatchTask(4, this, value);
        this.interstitial.post(task);
    }
}
