/*
 * Turns a waterfall ad unit's custom params map into an Ad Manager request, with one custom
 * targeting key and value per map entry. An empty map builds a request that has no custom
 * targeting.
 */
package app.ads.gam;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import java.util.Map;

import io.bidmachine.protobuf.Waterfall;

/**
 * Builds the Ad Manager request of a waterfall ad unit: the unit's custom params go in as custom
 * targeting.
 */
public final class GamRequests {

    private GamRequests() {
    }

    public static AdManagerAdRequest create(Waterfall.Configuration.AdUnit adUnit) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        for (Map.Entry<String, String> param : adUnit.getCustomParamsMap().entrySet()) {
            builder.addCustomTargeting(param.getKey(), param.getValue());
        }
        return builder.build();
    }
}
