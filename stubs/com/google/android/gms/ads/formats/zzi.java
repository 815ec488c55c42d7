// Stand-in for Google Mobile Ads' unified native ad loaded listener under its obfuscated name.
package com.google.android.gms.ads.formats;

public interface zzi {
    void zza(UnifiedNativeAd ad);
}
