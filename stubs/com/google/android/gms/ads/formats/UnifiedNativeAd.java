// Stand-in for Google Mobile Ads' legacy unified native ad; its obfuscated getters give its assets.
package com.google.android.gms.ads.formats;

import java.util.List;

public class UnifiedNativeAd {
    public String headline;
    public List<Object> images;
    public String body;
    public Object icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object mediaContent;
    public Object extras;

    public String zzh() { return headline; }
    public List<Object> zzk() { return images; }
    public String zzf() { return body; }
    public Object zzb() { return icon; }
    public String zzg() { return callToAction; }
    public String zze() { return advertiser; }
    public Double zzc() { return starRating; }
    public String zzj() { return store; }
    public String zzi() { return price; }
    public Object zzd() { return mediaContent; }
    public Object zza() { return extras; }
}
