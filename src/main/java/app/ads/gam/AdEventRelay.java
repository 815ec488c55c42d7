/*
 * Relays Google ad SDK events to one of several owners, chosen by the kind number set once in the
 * constructor. Every callback switches on kind and casts first, and where needed second, to the
 * types that kind expects, so a mismatch throws ClassCastException only when an event fires, not
 * at construction. For the three banner owners, load success and failure are posted through the
 * owner as tasks, while impressions and clicks go straight to the owner's current callback when it
 * is non-null. Kind 3 forwards impressions, failures, opens, closes and clicks, plus the native
 * results of zza, zzb and zzc, to a MediationNativeListener together with the adapter. Other kinds
 * report impressions, clicks and load results to a bid banner and its load callback.
 */
package app.ads.gam;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbhk;

import mediation.AdCallback;

/**
 * Shared ad listener; {@code kind} selects the owner: 0 this package's banner,
 * 1 and 2 the other GAM banner loaders, 3 a native mediation adapter,
 * anything else a bidding banner.
 */
public final class AdEventRelay extends AdListener
        implements zzi, zzg, zzf {

    /**
     * Read by every switch; 4, 5 and every unlisted value share the default bidding branch, so a
     * new owner needs its own case in each method.
     */
    public final int kind;
    /**
     * Cast per kind to a BannerAdapter, a gamsecond or gamthird BannerLoader, an
     * AbstractAdViewAdapter, or a bidgam.BidBannerAd.
     */
    public final Object first;
    /**
     * Read for kind 3 as a MediationNativeListener, and by the bidding branches of load and
     * failure as a loading.LoadCallback.
     */
    public final Object second;

    public AdEventRelay(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAdImpression() {
        switch (kind) {
            case 0: {
                AdCallback callback = ((BannerAdapter) first).getCallback();
                // The owner's callback may be null, and the impression is then dropped; a non-null
                // callback must be a mediation.AdEventCallback or the cast throws.
                if (callback != null) {
                    ((mediation.AdEventCallback) callback).onImpression();
                }
                break;
            }
            case 1: {
                AdCallback callback = ((gamsecond.BannerLoader) first).getCallback();
                if (callback != null) {
                    ((mediation.AdEventCallback) callback).onImpression();
                }
                break;
            }
            case 2: {
                AdCallback callback = ((gamthird.BannerLoader) first).getCallback();
                if (callback != null) {
                    ((mediation.AdEventCallback) callback).onImpression();
                }
                break;
            }
            case 3:
                ((MediationNativeListener) second).onAdImpression((AbstractAdViewAdapter) first);
                break;
            case 4:
            case 5:
            default: {
                bidding.BidCallback callback = ((bidgam.BidBannerAd) first).getCallback();
                // Same null rule as the banners, but the callback must be a
                // bidding.BidCallbackImpl.
                if (callback != null) {
                    ((bidding.BidCallbackImpl) callback).onImpression();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            // Banner owners get success as a posted LoadedTask rather than a direct call, each
            // with its own code: 0 here, 9 and 10 for the other loaders.
            case 0:
                ((BannerAdapter) first).post(new LoadedTask(this, 0));
                break;
            case 1:
                ((gamsecond.BannerLoader) first).post(new LoadedTask(this, 9));
                break;
            case 2:
                ((gamthird.BannerLoader) first).post(new LoadedTask(this, 10));
                break;
            // Native load success is reported by zza, so this event does nothing for kind 3.
            case 3:
                break;
            case 4:
            case 5:
            // The bid banner is marked loaded before the LoadCallback fires, so anything the
            // callback starts already sees it as loaded.
            default:
                ((bidgam.BidBannerAd) first).markLoaded();
                ((loading.LoadCallback) second).onLoaded();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            // Failures follow the same posting pattern, with codes 0, 8 and 19 and the raw
            // LoadAdError.
            case 0:
                ((BannerAdapter) first).post(new DispatchTask(0, this, error));
                break;
            case 1:
                ((gamsecond.BannerLoader) first).post(new DispatchTask(8, this, error));
                break;
            case 2:
                ((gamthird.BannerLoader) first).post(new DispatchTask(19, this, error));
                break;
            case 3:
                ((MediationNativeListener) this.second).onAdFailedToLoad((AbstractAdViewAdapter) first, error);
                break;
            case 4:
            case 5:
            default: {
                loading.LoadCallback callback = (loading.LoadCallback) this.second;
                // Example: a LoadAdError with code 3 becomes a LOAD_FAILURE NetworkError carrying
                // 3 and the same message; the bid banner is not marked in this path.
                callback.onLoadFailed(new errors.NetworkError(errors.NetworkError.LOAD_FAILURE, error.getCode(), error.getMessage()));
                break;
            }
        }
    }

    @Override
    public final void onAdOpened() {
        // Only the native listener is told about opens and closes; banner and bidding kinds drop
        // them.
        switch (kind) {
            case 0:
            case 1:
            case 2: break;
            case 3: ((MediationNativeListener) this.second)
                    .onAdOpened((AbstractAdViewAdapter) this.first); break;
            default: break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (kind) {
            case 0:
            case 1:
            case 2: break;
            case 3: ((MediationNativeListener) this.second)
                    .onAdClosed((AbstractAdViewAdapter) this.first); break;
            default: break;
        }
    }

    @Override
    public final void onAdClicked() {
        // Clicks follow the impression pattern, including the null check on the owner's callback.
        switch (kind) {
            case 0: {
                AdCallback callback = ((BannerAdapter) this.first).getCallback();
                if (callback != null) ((mediation.AdEventCallback) callback).onClicked();
                break;
            }
            case 1: {
                AdCallback callback = ((gamsecond.BannerLoader) this.first).getCallback();
                if (callback != null) ((mediation.AdEventCallback) callback).onClicked();
                break;
            }
            case 2: {
                AdCallback callback = ((gamthird.BannerLoader) this.first).getCallback();
                if (callback != null) ((mediation.AdEventCallback) callback).onClicked();
                break;
            }
            case 3: ((MediationNativeListener) this.second)
                    .onAdClicked((AbstractAdViewAdapter) this.first); break;
            case 4:
            case 5:
            default: {
                bidding.BidCallback callback = ((bidgam.BidBannerAd) this.first).getCallback();
                if (callback != null) ((bidding.BidCallbackImpl) callback).onClicked();
                break;
            }
        }
    }

    /**
     * zza, zzb and zzc never check kind and always treat first as the adapter and second as a
     * MediationNativeListener, so they fit only a kind 3 relay.
     */
    @Override
    public void zza(UnifiedNativeAd ad) {
        // A new mapper is built for each ad and filled from the ad's own values before the
        // listener sees it.
        UnifiedNativeAdMapper mapper = new com.google.ads.mediation.a_2();
        mapper.setHeadline(ad.zzh());
        mapper.setImages(ad.zzk());
        mapper.setBody(ad.zzf());
        mapper.setIcon(ad.zzb());
        mapper.setCallToAction(ad.zzg());
        mapper.setAdvertiser(ad.zze());
        mapper.setStarRating(ad.zzc());
        mapper.setStore(ad.zzj());
        mapper.setPrice(ad.zzi());
        mapper.zzd(ad.zzd());
        // Both override flags mark impression recording and click handling as taken over by the
        // mapper.
        mapper.setOverrideImpressionRecording(true);
        mapper.setOverrideClickHandling(true);
        mapper.zze(ad.zza());
        ((MediationNativeListener) this.second)
                .onAdLoaded((AbstractAdViewAdapter) this.first, mapper);
    }

    /**
     * The custom ad and its name are passed on unchanged.
     */
    @Override
    public void zzb(zzbhk customAd, String name) {
        ((MediationNativeListener) this.second)
                .zze((AbstractAdViewAdapter) this.first, customAd, name);
    }

    @Override
    public void zzc(zzbhk customAd) {
        ((MediationNativeListener) this.second)
                .zzd((AbstractAdViewAdapter) this.first, customAd);
    }
}
