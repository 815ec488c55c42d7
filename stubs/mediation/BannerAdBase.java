// Stand-in for an ad SDK's mediation banner base: its view.
package mediation;

import android.view.View;

import androidx.emoji2.text.s_2;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import session.AdSessionHolder;

public abstract class BannerAdBase extends InternalAd {
    protected BannerAdBase(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                           AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder);
    }

    public abstract View getAdView();
}
