// Stand-in for another GAM rewarded loader (gamsecond; gamthird's is the same under another kind):
// loads through the shared load callback under its kind.
package gamsecond;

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

    private final int kind;

    public RewardedLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                              AdSessionHolder sessionHolder) {
        this(ad, configuration, adsFormat, adUnit, sessionHolder, 1);
    }

    protected RewardedLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                             AdSessionHolder sessionHolder, int kind) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
        this.kind = kind;
    }

    @Override
    public void load(Context context, LoadListener listener) {
        RewardedAd.load(context, adUnit.getAdUnitId(), GamRequests.create(adUnit),
                new RewardedLoadCallback(this, listener, kind));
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
