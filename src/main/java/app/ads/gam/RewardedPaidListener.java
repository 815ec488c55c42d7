/*
 * Passes each paid event of a loaded rewarded ad to its GamRewardedAdapter by posting a
 * DispatchTask with code 7 and the AdValue.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidListener implements OnPaidEventListener {

    public final GamRewardedAdapter rewarded;

    public RewardedPaidListener(GamRewardedAdapter rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        DispatchTask task
                = new DispatchTask(7, this, value);
        this.rewarded.post(task);
    }
}
