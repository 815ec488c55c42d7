// Stand-in for the Norlano ad SDK's banner presenter: shows one served banner creative in a WebView
// inside the banner view, reports the impression and clicks to the core's listener, and posts the
// view's refresh after the served refresh interval.
package com.norlano.adn.presenter;

import android.content.Context;
import android.webkit.WebView;

import com.norlano.adn.bannerview.BannerAdView;
import com.norlano.adn.core.AdCore;

public class BannerPresenter {
    private final BannerAdView view;
    private final AdCore core;
    private final Runnable refreshRunnable;
    private WebView webView;

    public BannerPresenter(BannerAdView view, AdCore core, Runnable refreshRunnable) {
        this.view = view;
        this.core = core;
        this.refreshRunnable = refreshRunnable;
    }

    public void start(Context context, boolean autoRefresh) {
        webView = new WebView(context);
        webView.loadDataWithBaseURL(null, core.creative, "text/html", "utf-8", null);
        view.removeAllViews();
        view.addView(webView);
        view.setOnClickListener(v -> {
            if (core.bannerListener != null) {
                core.bannerListener.onAdClicked(core.ad);
            }
        });
        if (core.bannerListener != null) {
            core.bannerListener.onAdImpression(core.ad);
        }
        if (autoRefresh && core.getRefreshSecs() > 0) {
            view.postDelayed(refreshRunnable, core.getRefreshSecs() * 1000L);
        }
    }

    /** The creative came from a refresh: fade it in over the old one's place. */
    public void onRefreshLoaded() {
        if (webView != null) {
            webView.setAlpha(0f);
            webView.animate().alpha(1f).setDuration(300);
        }
    }

    public void release() {
        view.removeCallbacks(refreshRunnable);
        view.setOnClickListener(null);
        if (webView != null) {
            view.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
