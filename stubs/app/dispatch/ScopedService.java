// Stand-in for a library service that owns a coroutine scope (DispatchRunnable kind 1 cancels it).
package app.dispatch;

import kotlinx.coroutines.CoroutineScope;

public class ScopedService {
    public CoroutineScope scope;
}
