// Stand-in for WorkManager's Configuration (renamed worksettings.WorkSettings).
package worksettings;

public class WorkSettings {
}
