// Stand-in for Google Mobile Ads' AdMob mediation adapter base.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
