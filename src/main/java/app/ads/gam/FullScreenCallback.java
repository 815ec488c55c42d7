/*
 * Turns the full-screen content events of an interstitial or rewarded ad into calls on the
 * mediation show callback given to show. kind is stored, but every switch sends each value down
 * the same branch, so behaviour does not change with it. The target must be a
 * mediation.AdEventCallback for every event, since each branch casts it before use.
 */
package app.ads.gam;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.p1_2;

public final class FullScreenCallback extends FullScreenContentCallback {

    public final mediation.ShowCallback target;
    public final int kind;

    public FullScreenCallback(mediation.ShowCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0:
            case 1:
            default:
                ((mediation.AdEventCallback) this.target).onImpression(); break;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                // Dismissal calls b and then a on the callback's listener, which must be both a
                // listeners.AdEventListener and a p1_2 or the casts throw.
                mediation.AdEventCallback callback = (mediation.AdEventCallback) this.target;
                ((p1_2) (listeners.AdEventListener) callback.listener).b();
                ((p1_2) (listeners.AdEventListener) callback.listener).a();
                break;
            }
            case 1: {
                mediation.AdEventCallback callback = (mediation.AdEventCallback) this.target;
                ((p1_2) (listeners.AdEventListener) callback.listener).b();
                ((p1_2) (listeners.AdEventListener) callback.listener).a();
                break;
            }
            default: {
                mediation.AdEventCallback callback = (mediation.AdEventCallback) this.target;
                ((p1_2) (listeners.AdEventListener) callback.listener).b();
                ((p1_2) (listeners.AdEventListener) callback.listener).a();
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
            case 1:
            default: {
                // Example: a show error with code 1 becomes a SHOW_FAILURE NetworkError carrying
                // code 1 and the SDK's message.
                errors.NetworkError error = new errors.NetworkError(errors.NetworkError.SHOW_FAILURE,
                        adError.getCode(),
                        adError.getMessage());
                ((mediation.AdEventCallback) this.target).onShowFailed(error);
                break;
            }
        }
    }

    @Override
    public final void onAdClicked() {
        switch (kind) {
            case 0:
            case 1:
            default:
                ((mediation.AdEventCallback) this.target).onClicked(); break;
        }
    }
}
