// Stand-in for the Moloco SDK's native ad type (ad network).
package com.moloco.sdk.publisher;

public interface NativeAd {
}
