// Stand-in for BidMachine's ad formats.
package io.bidmachine;

public enum AdsFormat {
    Banner, Interstitial, Rewarded, Native
}
