// Stand-in for WorkManager's Schedulers.schedule (renamed workscheduling.ScheduleHelper). The stand-in
// WorkDatabase holds no eligible work specs, so there is nothing to hand to the schedulers.
package workscheduling;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import worksettings.WorkSettings;

public final class ScheduleHelper {
    public static void schedule(WorkSettings configuration, WorkDatabase database, List<WorkScheduler> schedulers) {
    }
}
