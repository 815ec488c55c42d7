/*
 * Immutable media playback settings with value equality. equals compares chunkSize,
 * isStreamingEnabled and the timeout duration. hashCode and toString also include a fixed disk
 * clean-up limit that no field holds.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean isStreamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    /**
     * Nothing is validated, so a zero or negative chunkSize or a NaN duration is stored as given.
     */
    public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs) {
        this.chunkSize = chunkSize;
        this.isStreamingEnabled = isStreamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MediaConfig) {
            MediaConfig mediaConfig = (MediaConfig) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // keeps equals consistent with Double.hashCode.
            if (this.chunkSize == mediaConfig.chunkSize && this.isStreamingEnabled == mediaConfig.isStreamingEnabled && Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * chunkSize's hash times 31 is passed with isStreamingEnabled to w2.k_2.d. The timeout's hash
     * is added to that, the sum is multiplied by 31, and the constant limit's hash is added last.
     * The constant is the same for every instance, so equal configs still hash equally.
     */
    @Override
    public final int hashCode() {
        // The disk clean-up limit is a fixed 200 MiB
        return Integer.hashCode(209715200) + ((Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs) + w2.k_2.d(Integer.hashCode(this.chunkSize) * 31, 31, this.isStreamingEnabled)) * 31);
    }

    /**
     * The limit is written as literal text, so every instance prints the same value.
     */
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MediaConfig(chunkSize=");
        sb2.append(this.chunkSize);
        sb2.append(", isStreamingEnabled=");
        sb2.append(this.isStreamingEnabled);
        sb2.append(", minStreamingPlayableDurationOnTimeoutSecs=");
        sb2.append(this.minStreamingPlayableDurationOnTimeoutSecs);
        sb2.append(", mediaCacheDiskCleanUpLimit=209715200)");
        return sb2.toString();
    }
}
