// Stand-in for an ad SDK's mediation interstitial base.
package mediation;

import android.app.Activity;

import androidx.emoji2.text.s_2;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import session.AdSessionHolder;

public abstract class InterstitialAdBase extends InternalAd {
    protected InterstitialAdBase(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat,
                                 Waterfall.Configuration.AdUnit adUnit, AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
    }

    public abstract void show(Activity activity, ShowCallback callback);
}
