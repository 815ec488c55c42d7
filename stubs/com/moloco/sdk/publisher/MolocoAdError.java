// Stand-in for the Moloco SDK's ad error.
package com.moloco.sdk.publisher;

public class MolocoAdError {
    public final String adUnitId;
    public final String description;

    public MolocoAdError(String adUnitId, String description) {
        this.adUnitId = adUnitId;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /** The ad could not be created. */
    public static final class AdCreateError extends MolocoAdError {
        public AdCreateError(String description) {
            super(null, description);
        }
    }
}
