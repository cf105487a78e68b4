// Stand-in for a library job runner: its serial task queue.
package app.jobs;

public class JobRunner {
    public Object queue;
}
