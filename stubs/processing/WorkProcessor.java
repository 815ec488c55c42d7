// Stand-in for WorkManager's processor: keeps the works moved to the foreground.
package processing;

import java.util.HashMap;
import java.util.Map;

import androidx.work.ForegroundInfo;

public class WorkProcessor {
    public final Map<String, ForegroundInfo> foreground = new HashMap<>();

    public synchronized void startForeground(String workSpecId, ForegroundInfo info) {
        // Only records; WorkManager starts foreground service.
        foreground.put(workSpecId, info);
    }
}
