// Stand-in for an ad SDK's broken-creative event: a detector's result (score, detector, samples) or a
// plain reason.
package creative;

import java.util.List;
import java.util.Objects;

public final class BrokenCreativeEvent {
    public final double score;
    public final String detectorId;
    public final String detectorName;
    public final long elapsedMillis;
    public final List<?> samples;
    public final String reason;

    public BrokenCreativeEvent(double score, String detectorId, String detectorName, long elapsedMillis, List<?> samples) {
        this.score = score;
        this.detectorId = detectorId;
        this.detectorName = detectorName;
        this.elapsedMillis = elapsedMillis;
        this.samples = samples;
        this.reason = detectorName;
    }

    public BrokenCreativeEvent(String reason) {
        this(0.0, null, reason, 0L, null);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BrokenCreativeEvent)) return false;
        BrokenCreativeEvent e = (BrokenCreativeEvent) o;
        return score == e.score && Objects.equals(detectorId, e.detectorId) && Objects.equals(detectorName, e.detectorName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(score, detectorId, detectorName);
    }

    @Override
    public String toString() {
        return "BrokenCreativeEvent(" + detectorName + ", " + score + ")";
    }
}
