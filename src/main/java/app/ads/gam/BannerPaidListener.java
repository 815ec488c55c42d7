/*
 * Passes each paid event of the banner's view to its BannerAdapter by posting a DispatchTask with
 * code 1 and the AdValue, rather than handling the value here.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidListener implements OnPaidEventListener {

    public final BannerAdapter banner;

    public BannerPaidListener(BannerAdapter banner) {
        this.banner = banner;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        DispatchTask task
                = new DispatchTask(1, this, value);
        banner.post(task);
    }
}
