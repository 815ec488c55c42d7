// Stand-in for ExoPlayer's Timeline: its periods by uid.
package playback;

import java.util.LinkedHashMap;
import java.util.Map;

public class Timeline {
    public final Map<Object, Long> periodOffsets = new LinkedHashMap<>();

    public boolean isEmpty() {
        return periodOffsets.isEmpty();
    }

    public Period getPeriodByUid(Object uid, Period period) {
        // Only uid and offset; ExoPlayer sets every field.
        period.uid = uid;
        Long offset = periodOffsets.get(uid);
        period.positionInWindowUs = offset == null ? 0L : offset;
        return period;
    }
}
