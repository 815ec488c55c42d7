// Stand-in for WorkManager's foreground updater: the work-spec DAO and the foreground processor.
package foreground;

import workspec.WorkSpecDao;

public class ForegroundUpdater {
    public final WorkSpecDao workSpecDao;
    public final Object foregroundProcessor;

    public ForegroundUpdater(WorkSpecDao workSpecDao, Object foregroundProcessor) {
        this.workSpecDao = workSpecDao;
        this.foregroundProcessor = foregroundProcessor;
    }
}
