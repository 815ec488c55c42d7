/*
 * Tells a banner's load listener that the banner loaded, using the pair held by the relay.
 */
package app.ads.gam;

import mediation.InternalAd;
import mediation.LoadListener;

/**
 * Posted by the banner relay when its banner has loaded (kind 0 this package's banner, 9 and 10 the
 * other GAM banner loaders): the banner's load listener is told.
 */
public final class LoadedTask implements Runnable {

    public final AdEventRelay relay;
    public final int kind;

    public LoadedTask(AdEventRelay relay, int kind) {
        this.relay = relay;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            case 9:
            case 10:
                ((LoadListener) relay.second).onAdLoaded((InternalAd) relay.first);
                break;
            // Any kind other than 0, 9 or 10 throws, so a mismatch between poster and task shows
            // up at once.
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
