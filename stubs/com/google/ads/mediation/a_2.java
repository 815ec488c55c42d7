// Stand-in for Google Mobile Ads' AdMob native mapper under its obfuscated name.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

public final class a_2 extends UnifiedNativeAdMapper {
}
