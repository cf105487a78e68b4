// Stand-in for WorkManager's Scheduler interface (renamed workscheduling.WorkScheduler).
package workscheduling;

public interface WorkScheduler {
    void cancel(String workSpecId);
}
