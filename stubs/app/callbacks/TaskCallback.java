// Stand-in for a library callback bound to a job runner, queued on its serial queue.
package app.callbacks;

import app.jobs.JobRunner;

public class TaskCallback {
    public final JobRunner job;
    public final int kind;

    public TaskCallback(JobRunner job, int kind) {
        this.job = job;
        this.kind = kind;
    }
}
