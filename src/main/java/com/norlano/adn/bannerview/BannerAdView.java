/*
 * Abstract banner view that requests banner ads through a per-placement AdRequestManager and hands
 * each loaded ad to a new BannerPresenter, which is given the view's refresh runnable. Events pass
 * through a BannerListenerDispatcher: the primary slot swaps in the presenter on each load,
 * refresh() puts a RefreshListener in the one-shot slot, and the caller's listener sits in the
 * secondary slot. A refresh repeats loadAd with the last AdConfig. destroy() cancels pending
 * refreshes, drops listeners and the presenter, and turns later refresh calls into no-ops.
 */
package com.norlano.adn.bannerview;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.norlano.adn.ads.AdConfig;
import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdFormat;
import com.norlano.adn.ads.banner.BannerAdListener;
import com.norlano.adn.config.AdRegistry;
import com.norlano.adn.core.AdCore;
import com.norlano.adn.format.AdFormatType;
import com.norlano.adn.model.AdModel;
import com.norlano.adn.presenter.BannerPresenter;
import com.norlano.adn.request.AdLoadFailure;
import com.norlano.adn.request.AdLoadListener;
import com.norlano.adn.request.AdRequestManager;
import com.norlano.adn.tracking.AdSessionTracker;
import com.norlano.adn.util.AdLogger;
import com.norlano.adn.view.AdViewBase;

import java.util.List;

public abstract class BannerAdView extends AdViewBase {

    private static final String TAG = "[BannerAdView]";
    /**
     * This is the last config passed to loadAd, and refresh reuses it, so a refresh before any
     * loadAd requests with null.
     */
    private AdConfig mAdConfig;
    private final BannerListenerDispatcher mListener = new BannerListenerDispatcher();
    private AdModel mAdModel;
    /**
     * Refresh interval in seconds, taken from the latest loaded AdModel. RefreshListener
     * multiplies it by 1000 to repost after a failed refresh.
     */
    private long mBannerRefreshSecs;
    private boolean mIsDestroyed = false;

    private AdLoadListener mAdRequestListener;
    private BannerPresenter mPresenter;

    /**
     * A single stable Runnable instance, so removeCallbacks in destroy can cancel exactly what
     * postDelayed queued.
     */
    private final Runnable mOnRefreshRunnable = this::refresh;
    private AdRequestManager mAdRequestManager;

    /**
     * The one-shot listener is set before loadAd so that only the outcome of this request reaches
     * RefreshListener.
     */
    public final void refresh(){
        if(mIsDestroyed){
            AdLogger.log(TAG, "already destroyed" );
            return;
        }
        AdLogger.log(TAG, "onRefreshRunnable" );
        mListener.setOneShotListener(new RefreshListener(this));
        loadAd(mAdConfig);
    }

    static {
        // Runs once, when the class is first loaded, to register the unified banner format with
        // the registry.
        AdRegistry.getInstance().register(AdFormatType.UNIFIED_BANNER);
    }

    public BannerAdView(Context context, String placementId) {
        super(context);
        // The listeners are created here, before any loadAd can use mAdRequestListener.
        initInnerListener();

        mAdRequestManager = AdRequestManager.getInstance(placementId);
    }

    /**
     * These static accessors let RefreshListener read the view's private state.
     */
    public static long getBannerRefreshSecs(BannerAdView view) {
        return view.mBannerRefreshSecs;
    }

    public static Runnable getOnRefreshRunnable(BannerAdView view) {
        return view.mOnRefreshRunnable;
    }

    public static BannerPresenter getPresenter(BannerAdView view) {
        return view.mPresenter;
    }

    public void destroy() {
        AdLogger.log(TAG, "destroy");
        // Cancels a refresh that is already queued, and mIsDestroyed below also blocks any later
        // refresh call.
        removeCallbacks(mOnRefreshRunnable);
        mListener.clear();

        if(mPresenter != null){
            mPresenter.release();
            mPresenter = null;
        }

        // loadAd must not be called after this point, since the manager reference is now null.
        mAdRequestManager = null;
        AdSessionTracker.unregister(this);
        mIsDestroyed = true;
    }

    public void initInnerListener() {
        mListener.setPrimaryListener(new BannerAdListener() {
            @Override
            public void onAdLoaded(ODCAd ad) {
                // Releases the previous presenter so that only the newest loaded ad drives the
                // view.
                if(mPresenter != null){
                    mPresenter.release();
                }
                // onLoaded sets mAdModel before it dispatches, so this cast uses the model of the
                // ad just loaded.
                mPresenter = new BannerPresenter(BannerAdView.this,
                        (AdCore) mAdModel,
                        mOnRefreshRunnable);

                mPresenter.start(getContext(),
                        true);
            }
        });


        mAdRequestListener = new AdLoadListener() {
            @Override
            public void onLoaded(List adsModelList) {
                // Only the first element is used, and it must be a Pair of the public ad and its
                // model. An empty list makes get(0) throw.
                Pair<ODCAd, AdModel> adDataPair = (Pair<ODCAd, AdModel>) adsModelList.get(0);

                mAdModel = adDataPair.second;
                mBannerRefreshSecs = mAdModel.getRefreshSecs();
                ODCAd ad = adDataPair.first;

                // Notifies all listener slots, and the model then gets the same dispatcher as its
                // bannerListener, so its later events reach them too.
                mListener.onAdLoaded(ad);

                ((AdCore)mAdModel).bannerListener = mListener;
            }

            @Override
            public void onError(AdLoadFailure adLoadFailure) {
                // Failures go to the same listener slots, including a pending RefreshListener,
                // which then reschedules the refresh.
                mListener.onAdFailed(adLoadFailure.getError());
            }
        };
    }

    /**
     * Stores the config first so a later refresh repeats this exact request, and always asks for
     * the BANNER format.
     */
    public void loadAd(AdConfig adConfig) {
        mAdConfig = adConfig;
        mAdRequestManager.request(adConfig,
                ODCAdFormat.BANNER,
                mAdRequestListener);
    }

    /**
     * The caller's listener goes in the secondary slot, so it runs after the primary and any
     * one-shot listener.
     */
    public void setListener(@NonNull BannerAdListener listener) {
        mListener.setSecondaryListener(listener);
    }
}
