// Stand-in for WorkManager's processor: keeps the works moved to the foreground.
package processing;

import java.util.HashMap;
import java.util.Map;

import androidx.work.j_2;

public class WorkProcessor {
    public final Map<String, j_2> foreground = new HashMap<>();

    public synchronized void startForeground(String workSpecId, j_2 info) {
        foreground.put(workSpecId, info);
    }
}
