// Stand-in for WorkManager's work spec: id, generation and state.
package workspec;

public class WorkSpec {
    public final String id;
    public int generation;
    public WorkState state = WorkState.ENQUEUED;

    public WorkSpec(String id) {
        this.id = id;
    }
}
