// Stand-in for a library session type that a blocking block is run for (DispatchRunnable kind 8).
package app.sync;

public class SyncSession {
}
