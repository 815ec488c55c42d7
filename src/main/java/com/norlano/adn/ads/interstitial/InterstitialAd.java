/*
 * Public interstitial handle that forwards each IInterstitialAd call unchanged to an
 * InterstitialAdImpl created in the constructor for the given context and ad unit id. Loading,
 * validity checks and showing all happen in that instance, and this class keeps no other state.
 */
package com.norlano.adn.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.interstitial.InterstitialAdImpl;

public class InterstitialAd implements IInterstitialAd {
    private final IInterstitialAd mInterstitialAdImpl;

    public InterstitialAd(@NonNull Context context, @NonNull String adUnitId){
        mInterstitialAdImpl = new InterstitialAdImpl(context, adUnitId);
    }

    @Override
    public void loadAd(AdConfig adConfig, InterstitialAdListener interstitialAdCallback){
        mInterstitialAdImpl.loadAd(adConfig, interstitialAdCallback);
    }

    @Override
    public void showAd() {
        mInterstitialAdImpl.showAd();
    }

    @Override
    public void showAd(Activity activity) {
        mInterstitialAdImpl.showAd(activity);
    }

    @Override
    public boolean isValid() {
        return mInterstitialAdImpl.isValid();
    }
}
