// Stand-in for ExoPlayer's MediaPeriodId: the period's uid and ad group.
package source;

import java.util.Objects;

public class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object o) {
        // Two fields only; ExoPlayer also compares ad index and window sequence.
        return o instanceof MediaPeriodId && Objects.equals(((MediaPeriodId) o).periodUid, periodUid)
                && ((MediaPeriodId) o).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
