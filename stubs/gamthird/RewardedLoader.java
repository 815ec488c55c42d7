// Stand-in for another GAM rewarded loader (gamthird): loads through the same load callback under
// its own kind.
package gamthird;

import android.app.Activity;
import android.content.Context;

import androidx.emoji2.text.s_2;
import app.ads.gam.GamRequests;
import app.ads.gam.RewardedLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.RewardedAdBase;
import mediation.LoadListener;
import mediation.NetworkConfig;
import mediation.ShowCallback;
import session.AdSessionHolder;

public class RewardedLoader extends RewardedAdBase {
    public RewardedAd rewardedAd;

    public RewardedLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                              AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
    }

    @Override
    public void load(Context context, LoadListener listener) {
        RewardedAd.load(context, adUnit.getAdUnitId(), GamRequests.create(adUnit),
                new RewardedLoadCallback(this, listener, 2));
    }

    @Override
    public void show(Activity activity, ShowCallback callback) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new rewards.RewardListener(3));
        }
    }

    @Override
    public void destroy() {
        rewardedAd = null;
    }
}
