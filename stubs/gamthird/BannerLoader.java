// Stand-in for a third GAM loader: gamsecond's BannerLoader under its own kind.
package gamthird;

import androidx.emoji2.text.s_2;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.NetworkConfig;
import session.AdSessionHolder;

public class BannerLoader extends gamsecond.BannerLoader {
    public BannerLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                        AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder, 2);
    }
}
