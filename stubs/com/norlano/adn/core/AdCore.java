// Stand-in for the Norlano ad SDK's ad core: the served model with the public ad built from it and
// the listener the shown ad reports to (banner, interstitial or rewarded).
package com.norlano.adn.core;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.ODCAdSize;
import com.norlano.adn.ads.banner.BannerAdListener;
import com.norlano.adn.ads.interstitial.InterstitialAdListener;
import com.norlano.adn.ads.rewarded.RewardedAdListener;
import com.norlano.adn.model.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AdCore extends AdModel {
    public ODCAd ad;
    public BannerAdListener bannerListener;
    public InterstitialAdListener interstitialListener;
    public RewardedAdListener rewardedListener;

    /** One entry of the server's "ads" array: id, creative, refresh, expire, revenue, w, h. */
    public static AdCore fromJson(JSONObject json, String placementId, ODCAdFormat format) throws JSONException {
        AdCore core = new AdCore();
        core.adId = json.getString("id");
        core.creative = json.getString("creative");
        core.refreshSecs = json.optLong("refresh");
        core.expireSecs = json.getLong("expire");
        core.revenue = json.optDouble("revenue", 0);
        core.width = json.optInt("w");
        core.height = json.optInt("h");
        core.placementId = placementId;
        core.format = format;
        core.ad = new ServedAd(core);
        return core;
    }

    static class ServedAd extends ODCAd {
        private final AdModel model;

        ServedAd(AdModel model) {
            this.model = model;
        }

        @Override
        public ODCAdFormat getFormat() {
            return model.format;
        }

        @Override
        public ODCAdSize getSize() {
            return new ODCAdSize(model.width, model.height);
        }

        @Override
        public String getAdUnitId() {
            return model.placementId;
        }

        @Override
        public double getRevenue() {
            return model.revenue;
        }
    }
}
