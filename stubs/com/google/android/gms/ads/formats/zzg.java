// Stand-in for Google Mobile Ads' custom native ad click listener under its obfuscated name.
package com.google.android.gms.ads.formats;

import com.google.android.gms.internal.ads.zzbhk;

public interface zzg {
    void zzb(zzbhk customAd, String name);
}
