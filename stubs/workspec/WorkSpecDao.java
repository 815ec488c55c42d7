// Stand-in for WorkManager's work-spec DAO, kept in memory.
package workspec;

import java.util.HashMap;
import java.util.Map;

public class WorkSpecDao {
    private final Map<String, WorkSpec> specs = new HashMap<>();

    public synchronized void insert(WorkSpec spec) {
        specs.put(spec.id, spec);
    }

    public synchronized WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
