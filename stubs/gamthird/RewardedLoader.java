// Stand-in for a third GAM loader: gamsecond's RewardedLoader under its own kind.
package gamthird;

import androidx.emoji2.text.s_2;
import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;
import mediation.NetworkConfig;
import session.AdSessionHolder;

public class RewardedLoader extends gamsecond.RewardedLoader {
    public RewardedLoader(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                              AdSessionHolder sessionHolder) {
        super(ad, configuration, adsFormat, adUnit, sessionHolder, 2);
    }
}
