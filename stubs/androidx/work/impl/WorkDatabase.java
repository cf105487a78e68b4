// Stand-in for WorkManager's androidx.work.impl.WorkDatabase (the Room database of work specs; AAR-only library).
package androidx.work.impl;

public abstract class WorkDatabase {
}
