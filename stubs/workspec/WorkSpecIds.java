// Stand-in for WorkManager's generational id of a work spec.
package workspec;

public final class WorkSpecIds {
    /**
     * Returns an id:generation string here. WorkManager instead returns a WorkGenerationalId
     * object holding both.
     */
    public static String generationalId(WorkSpec spec) {
        return spec.id + ":" + spec.generation;
    }
}
