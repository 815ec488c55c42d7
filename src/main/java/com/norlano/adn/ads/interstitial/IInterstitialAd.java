/*
 * Shape of an interstitial ad: loadAd with a config and listener, isValid, then showAd with or
 * without an Activity.
 */
package com.norlano.adn.ads.interstitial;

import android.app.Activity;

import com.norlano.adn.ads.AdConfig;

public interface IInterstitialAd {
    void loadAd(AdConfig adConfig, InterstitialAdListener interstitialAdCallback);

    void showAd();

    void showAd(Activity activity);

    boolean isValid();
}
