/*
 * Fans each banner event out to up to three listener slots, in the order primary, one-shot,
 * secondary. Each event is first posted through MainThreadPoster, and the slots are read when the
 * posted task runs, not when the event arrives. The one-shot slot is emptied as soon as any event
 * collects it, so a listener set for one refresh sees only the next event, whatever kind it is.
 */
package com.norlano.adn.bannerview;

import com.norlano.adn.ads.ODCAd;
import com.norlano.adn.ads.ODCAdError;
import com.norlano.adn.ads.banner.BannerAdListener;
import com.norlano.adn.util.MainThreadPoster;

import java.util.LinkedList;
import java.util.List;

public class BannerListenerDispatcher implements BannerAdListener {

    public BannerAdListener primaryListener;
    public BannerAdListener oneShotListener;
    public BannerAdListener secondaryListener;

    public void setPrimaryListener(BannerAdListener primaryListener){
        this.primaryListener = primaryListener;
    }

    public void setSecondaryListener(BannerAdListener secondaryListener){
        this.secondaryListener = secondaryListener;
    }

    public void setOneShotListener(BannerAdListener oneShotListener){
        this.oneShotListener = oneShotListener;
    }

    @Override
    public void onAdLoaded(final ODCAd ad) {
        // The listener set is read only when the posted task runs, so a clear() before then means
        // nobody is notified.
        MainThreadPoster.post(() -> dispatchAdLoaded(ad));
    }

    public final void dispatchAdLoaded(ODCAd ad){
        List<BannerAdListener> listeners = collectListeners();

        for(BannerAdListener listener : listeners){
            listener.onAdLoaded(ad);
        }
    }


    @Override
    public void onAdFailed(ODCAdError odcAdError) {
        MainThreadPoster.post(() -> dispatchAdFailed(odcAdError));
    }

    public final void dispatchAdFailed(ODCAdError odcAdError){
        List<BannerAdListener> listeners = collectListeners();

        for(BannerAdListener listener : listeners){
            listener.onAdFailed(odcAdError);
        }
    }

    @Override
    public void onAdImpression(final ODCAd ad) {
        MainThreadPoster.post(() -> dispatchAdImpression(ad));
    }

    public final void dispatchAdImpression(ODCAd ad){
        List<BannerAdListener> listeners = collectListeners();

        for(BannerAdListener listener : listeners){
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdClicked(final ODCAd ad) {
        MainThreadPoster.post(() -> dispatchAdClicked(ad));
    }

    public final void dispatchAdClicked(ODCAd ad){
        List<BannerAdListener> listeners = collectListeners();

        for(BannerAdListener listener : listeners){
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdDismissed(final ODCAd ad) {
        MainThreadPoster.post(() -> dispatchAdDismissed(ad));
    }

    public final void dispatchAdDismissed(ODCAd ad){
        List<BannerAdListener> listeners = collectListeners();

        for(BannerAdListener listener : listeners){
            listener.onAdDismissed(ad);
        }
    }

    /**
     * Returns a new list on each call, so slot changes made by a listener during the loop do not
     * affect that loop. For example, with all three slots set, the first event reaches primary,
     * one-shot and secondary, and the next reaches only primary and secondary.
     */
    public final List collectListeners(){

        List<BannerAdListener> listeners = new LinkedList<BannerAdListener>();
        if(primaryListener != null){
            listeners.add(primaryListener);
        }

        // the one-shot listener receives only the next event
        if(oneShotListener != null){
            listeners.add(oneShotListener);
            // The slot is cleared before delivery, so a new one-shot listener installed during
            // this event's callbacks, as refresh() does, is kept for the following event.
            oneShotListener = null;
        }

        if (secondaryListener != null){
            listeners.add(secondaryListener);
        }

        return listeners;
    }

    /**
     * Drops all three slots, so events already posted find no listeners left to call.
     */
    public void clear() {
        this.primaryListener = null;
        this.oneShotListener = null;
        this.secondaryListener = null;
    }
}
