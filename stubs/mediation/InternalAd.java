// Stand-in for an ad SDK's mediation ad base: the ad unit it loads, its custom params, its callback
// and revenue; post runs on the main thread.
package mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import androidx.emoji2.text.s_2;
import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;
import io.bidmachine.protobuf.Waterfall;
import session.AdSessionHolder;

public abstract class InternalAd implements ExpirationHandler.Listener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final s_2 ad;
    protected final NetworkConfig configuration;
    protected final AdsFormat adsFormat;
    public final Waterfall.Configuration.AdUnit adUnit;
    protected final AdSessionHolder sessionHolder;
    public final Map<String, String> customParams = new HashMap<>();
    public String logTag;
    private AdCallback callback;
    public boolean expired;
    public double revenue;
    public String currency;

    protected InternalAd(s_2 ad, NetworkConfig configuration, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit,
                         AdSessionHolder sessionHolder) {
        this.ad = ad;
        this.configuration = configuration;
        this.adsFormat = adsFormat;
        this.adUnit = adUnit;
        this.sessionHolder = sessionHolder;
        this.logTag = getClass().getSimpleName();
    }

    public Waterfall.Configuration.AdUnit getAdUnit() {
        return adUnit;
    }

    public AdsFormat getAdsFormat() {
        return adsFormat;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void post(Runnable task) {
        MAIN.post(task);
    }

    /** Revenue of one paid event, also told to the ad's event callback when it has one. */
    public void reportRevenue(double value, String currency) {
        this.revenue += value;
        this.currency = currency;
        if (callback instanceof AdEventCallback) {
            ((AdEventCallback) callback).onPaid(value, currency);
        }
    }

    @Override
    public void onExpired() {
        expired = true;
    }

    public abstract void load(Context context, LoadListener listener);

    public abstract void destroy();
}
