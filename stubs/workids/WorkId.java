// Stand-in for WorkManager's WorkGenerationalId (renamed workids.WorkId): the work spec id.
package workids;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
