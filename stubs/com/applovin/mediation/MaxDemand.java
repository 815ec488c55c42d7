// Stand-in for the demand behind the AppLovin MAX SDK: the price each ad unit is bid (0.0 until a
// test's own call sets one). A load fills with an ad at that price unless the ad's floor is above
// it, which is a no fill.
package com.applovin.mediation;

import java.util.HashMap;
import java.util.Map;

public class MaxDemand {
    /** The extra parameter that carries an ad's revenue floor. */
    public static final String REVENUE_FLOOR = "revenue_floor";
    public static final String NETWORK_NAME = "AppLovin";

    private static final Map<String, Double> bids = new HashMap<>();

    public static synchronized void setBid(String adUnitId, double revenue) {
        bids.put(adUnitId, revenue);
    }

    public static synchronized void clear() {
        bids.clear();
    }

    static synchronized double bidFor(String adUnitId) {
        Double bid = bids.get(adUnitId);
        return bid == null ? 0.0 : bid;
    }

    /** The ad filled for a load, or null for no fill under the floor. */
    public static MaxAd fill(String adUnitId, Map<String, String> extraParameters) {
        double bid = bidFor(adUnitId);
        String floor = extraParameters.get(REVENUE_FLOOR);
        if (floor != null && bid < Double.parseDouble(floor)) {
            return null;
        }
        return new MaxAd(adUnitId, NETWORK_NAME, adUnitId, bid);
    }
}
