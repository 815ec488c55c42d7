/*
 * One-shot listener that refresh() installs to react to the result of a single refresh request. On
 * success it tells the view's current presenter that the refresh loaded, but only while the view
 * is attached to a window. On failure it reposts the view's refresh runnable after the last known
 * refresh interval.
 */
package com.norlano.adn.bannerview;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.banner.BannerAdListener;
import com.norlano.adn.presenter.BannerPresenter;
import com.norlano.adn.util.AdLogger;

public class RefreshListener implements BannerAdListener {
    private final BannerAdView bannerView;

    public RefreshListener(BannerAdView bannerView){
        this.bannerView = bannerView;
    }

    @Override
    public void onAdLoaded(ODCAd ad) {
        AdLogger.log("[BannerAdView]", "[RefreshListener] onAdLoaded" );

        // A detached view skips the presenter callback, and no retry is scheduled on this path.
        if(bannerView.isAttachedToWindow()) {
            BannerPresenter presenter = BannerAdView.getPresenter(bannerView);
            if(presenter != null){
                presenter.onRefreshLoaded();
            }
        }
    }

    @Override
    public void onAdFailed(ODCAdError odcAdError) {
        AdLogger.log( "[BannerAdView]",
                "onRefresh Failed. repost delayed in [%d] s",
                new Object[]{BannerAdView.getBannerRefreshSecs(bannerView)});

        // The interval is in seconds, so 30 becomes a 30000 ms delay. If no ad has loaded yet, the
        // interval is still 0 and the retry is posted with no delay.
        bannerView.postDelayed(BannerAdView.getOnRefreshRunnable(bannerView), BannerAdView.getBannerRefreshSecs(bannerView)* 1000L);
    }
}
