// Stand-in for the Moloco SDK's ad error.
package com.moloco.sdk.publisher;

public final class MolocoAdError {
    public final String adUnitId;
    public final String description;

    public MolocoAdError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }
}
